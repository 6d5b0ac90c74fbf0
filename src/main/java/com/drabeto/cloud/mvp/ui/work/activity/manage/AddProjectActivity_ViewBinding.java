/*
 * Binds AddProjectActivity's header views, tab strip and pager to its fields, and makes the back
 * arrow call onViewClicked. Only top_iv_left_img receives a listener, and it is kept in
 * view7f0900d2 so it can be removed. The other views are looked up and cast in one call, and any
 * missing id makes the constructor throw. unbind clears the fields and that listener and may run
 * only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabeto.cloud.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  /**
   * Kept only so unbind can detach the back-arrow listener.
   */
  private View view7f0900d2;

  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked; the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // These bind the tab strip and pager that initData and setSelect use.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
