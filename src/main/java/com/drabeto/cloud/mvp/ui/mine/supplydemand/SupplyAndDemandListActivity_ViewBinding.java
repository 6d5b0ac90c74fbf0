/*
 * Binds the supply-and-demand list screen's views into the activity's fields with Butter Knife,
 * and routes two clicks to the activity's onViewClicked handler. The constructor looks up every
 * view once in the source tree and stores it on the activity. unbind reverses this: it nulls the
 * activity's fields and detaches the listeners. The binding must be constructed before unbind is
 * called, and unbind may run only once.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class SupplyAndDemandListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; it becomes null afterwards, which is how a second unbind
   * is detected.
   */
  private SupplyAndDemandListActivity target;

  /**
   * Keeps the exact view that received a listener, so unbind can detach it after the activity's
   * own field is nulled.
   */
  private View topIvLeftImgClickView;

  /**
   * Same role as the back image's holder, for the add button.
   */
  private View sdBtnAddClickView;

  @UiThread
  public SupplyAndDemandListActivity_ViewBinding(SupplyAndDemandListActivity target) {
    // Searches the whole window's decor view, so the layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyAndDemandListActivity_ViewBinding(final SupplyAndDemandListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is missing. A layout without any of these views therefore fails here
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the same onViewClicked
    // that the add button uses, so the handler must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mLlNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'mLlNoDataIv'", ImageView.class);
    target.mLlNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'mLlNoDataTv'", TextView.class);
    target.sdRecyclerView = Utils.findRequiredViewAsType(source, R.id.sd_recyclerView, "field 'sdRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sd_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sd_btn_add, "field 'sdBtnAdd' and method 'onViewClicked'");
    target.sdBtnAdd = Utils.castView(view, R.id.sd_btn_add, "field 'sdBtnAdd'", Button.class);
    sdBtnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyAndDemandListActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.publicTopLl = null;
    target.mLlNoData = null;
    target.mLlNoDataIv = null;
    target.mLlNoDataTv = null;
    target.sdRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.sdBtnAdd = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    sdBtnAddClickView.setOnClickListener(null);
    sdBtnAddClickView = null;
  }
}
