/*
 * Binds BusinessListActivity's top bar, tab layout and view pager from its layout and routes
 * back-icon clicks to onClick. The constructor must run before the activity touches these fields.
 * unbind reverses the binding exactly once, clearing the fields and then the single listener this
 * class registered.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabeto.cloud.R;

public class BusinessListActivity_ViewBinding implements Unbinder {
  private BusinessListActivity target;

  /**
   * Held only so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View topIvLeftImgView;

  @UiThread
  public BusinessListActivity_ViewBinding(BusinessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
    this.target = target;

    View view;
    // The missing-view message names both the field and onClick, so a layout without this id fails
    // here with that text.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // findRequiredViewAsType also checks the view's class, so an id that points at a view other
    // than a TabLayout throws here, naming mTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.business_list_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.business_list_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListActivity target = this.target;
    // Calling unbind twice throws, because this.target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Clearing the listener releases the anonymous class that captured the activity, so the view
    // stops referencing it.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
