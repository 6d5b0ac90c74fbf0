/*
 * Binds ExpensesRecordActivity's six view fields to ids in its layout and sends back-image taps to
 * onViewClicked. Each field is found as a required view and cast to its declared type. The back
 * view is also kept here, so unbind can null the activity's fields first and then detach the
 * listener. A missing id fails at construction, and a second unbind throws.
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

public class ExpensesRecordActivity_ViewBinding implements Unbinder {
  private ExpensesRecordActivity target;

  /**
   * Holds the back-image view only so unbind can reach it again to remove the click listener.
   */
  private View view2131364041;

  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesRecordActivity_ViewBinding(final ExpensesRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target. It is looked up once with
    // findRequiredView, then cast separately so the same view serves both uses.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view2131364041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // findRequiredViewAsType combines the lookup and the cast. A wrong widget type or an absent id
    // raises an error naming mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.expensers_record_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.expensers_record_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpensesRecordActivity target = this.target;
    // Guards against unbinding twice. target becomes null on the first call, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    // Detaching the listener lets the view stop referencing the activity through the anonymous
    // class.
    view2131364041.setOnClickListener(null);
    view2131364041 = null;
  }
}
