/*
 * Connects CorporateDetailsActivity's annotated fields to views under a root view and routes
 * back-arrow taps to onViewClicked. The constructor looks up each id and fails with the quoted
 * field description when a required view is missing or has the wrong type. unbind reverses every
 * assignment, detaches the click listener, and may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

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

public class CorporateDetailsActivity_ViewBinding implements Unbinder {
  private CorporateDetailsActivity target;

  private View topIvLeftImgView;

  @UiThread
  public CorporateDetailsActivity_ViewBinding(CorporateDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateDetailsActivity_ViewBinding(final CorporateDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    // Kept separately so unbind can still detach the listener after the activity's field has been
    // cleared.
    topIvLeftImgView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the back arrow leads
    // to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.corporate_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.corporate_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener stops a later tap from calling into an activity whose fields are
    // already null.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
