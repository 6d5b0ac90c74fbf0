/*
 * ButterKnife binding for NewMemberManageActivity. Only the back image gets a click listener, and
 * that listener calls the no-argument onViewClicked. The other views are looked up, cast and
 * stored in the activity's fields. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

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

public class NewMemberManageActivity_ViewBinding implements Unbinder {
  private NewMemberManageActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View topIvLeftImgView;

  public NewMemberManageActivity_ViewBinding(NewMemberManageActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMemberManageActivity_ViewBinding(final NewMemberManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // The list and refresh layout must exist in the layout, or the lookup throws before initData
    // runs.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMemberManageActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    // Detaching the listener stops the retained view from calling back into the activity after
    // unbinding.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
