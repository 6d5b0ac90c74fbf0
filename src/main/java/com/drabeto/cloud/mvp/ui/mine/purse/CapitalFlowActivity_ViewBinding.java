/*
 * Connects CapitalFlowActivity's fields and its back-button click to views in the activity's
 * layout. The constructor looks up each required id under a root view, casts it to the field's
 * type, and attaches a debounced listener that calls onViewClicked. unbind reverses all of this by
 * nulling the fields and detaching the listener. Binding must happen after the layout is set, and
 * unbind can run only once.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class CapitalFlowActivity_ViewBinding implements Unbinder {
  private CapitalFlowActivity target;

  /**
   * Keeps the back-button view here as well, so unbind can still detach its listener after the
   * activity's own field has been cleared.
   */
  private View view2131364041;

  public CapitalFlowActivity_ViewBinding(CapitalFlowActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CapitalFlowActivity_ViewBinding(final CapitalFlowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method when the id is missing, instead
    // of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view2131364041 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.capital_flow_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.capital_flow_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CapitalFlowActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view
    // stops holding the activity.
    view2131364041.setOnClickListener(null);
    view2131364041 = null;
  }
}
