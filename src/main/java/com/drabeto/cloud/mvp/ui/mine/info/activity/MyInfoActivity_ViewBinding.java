/*
 * Binds MyInfoActivity's title bar, tab strip and pager views from a root view into the activity's
 * fields, and sends taps on the left title image to the activity's no-argument onViewClicked().
 * The constructor does every lookup at once and throws if a required view is missing or has the
 * wrong class. unbind() must then run exactly once to null those fields and detach the listener.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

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

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here means the binding was already
   * released.
   */
  private MyInfoActivity target;

  /**
   * Kept so unbind() can reach the clickable view after the activity's own field has been nulled.
   */
  private View mTopIvLeftImgView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    mTopIvLeftImgView = view;
    // The anonymous listener captures target, which is why unbind() must remove it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.info_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.info_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call fails here because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    mTopIvLeftImgView.setOnClickListener(null);
    mTopIvLeftImgView = null;
  }
}
