/*
 * Connects DbListActivity's annotated fields and its onClick handler to views in the activity
 * layout. The constructor looks up each id in the source view and assigns the typed view to the
 * matching field. For the back icon and the two filter controls it also installs a debouncing
 * listener that forwards to onClick; unbind later clears all of these.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.tablayout.SlidingTabLayout;

public class DbListActivity_ViewBinding implements Unbinder {
  private DbListActivity target;

  private View topIvLeftImgView;
  private View ivSxView;
  private View tvSxView;

  /**
   * With no explicit source, views are searched from the window's decor view, so the content
   * layout must already be set.
   */
  public DbListActivity_ViewBinding(DbListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DbListActivity_ViewBinding(final DbListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent instead of leaving
    // the field null; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSx, "field 'ivSx' and method 'onClick'");
    target.ivSx = Utils.castView(view, R.id.ivSx, "field 'ivSx'", ImageView.class);
    ivSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSx, "field 'tvSx' and method 'onClick'");
    target.tvSx = Utils.castView(view, R.id.tvSx, "field 'tvSx'", TextView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stlLayout, "field 'stlLayout'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DbListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etSearch = null;
    target.ivSx = null;
    target.tvSx = null;
    target.llSearch = null;
    target.stlLayout = null;
    target.vpPage = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    ivSxView.setOnClickListener(null);
    ivSxView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
