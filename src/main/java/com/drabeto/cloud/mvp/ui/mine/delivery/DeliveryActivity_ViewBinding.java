/*
 * Connects DeliveryActivity's annotated fields to views in its layout and routes clicks on the
 * back image and the go button to onViewClicked. The constructor looks each id up under a source
 * view and assigns the typed result to the target's field. unbind reverses this by setting every
 * field to null and removing the two click listeners. The binding therefore has a single life: it
 * is created, then unbound once.
 */
package com.drabeto.cloud.mvp.ui.mine.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  private View topIvLeftImgView;

  private View mBtnGoView;

  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // With only the activity given, the search starts at the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    // The raw view is kept so unbind can detach its listener after the field on target has been
    // cleared.
    topIvLeftImgView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.delivery_btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = Utils.castView(view, R.id.delivery_btn_go, "field 'mBtnGo'", Button.class);
    mBtnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.llNoData = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.mBtnGo = null;

    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    mBtnGoView.setOnClickListener(null);
    mBtnGoView = null;
  }
}
