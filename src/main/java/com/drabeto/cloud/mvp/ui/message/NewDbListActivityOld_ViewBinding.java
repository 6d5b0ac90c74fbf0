/*
 * Binds NewDbListActivityOld's annotated fields to views in its layout and wires the back image
 * and both filter controls, ivSx and tvSx, to the activity's single onClick. The one-argument
 * constructor binds against the activity window's decor view, while the two-argument one accepts
 * any root. All lookups fail at bind time if a required id is missing or has another type. unbind
 * clears the activity's fields, then removes the three listeners through references this class
 * keeps.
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

public class NewDbListActivityOld_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second unbind throws.
   */
  private NewDbListActivityOld target;

  private View view7f0a08c9;

  private View view7f0a0500;

  private View view7f0a0997;

  /**
   * The lookups search the decor view, so the activity's content must already be set when this
   * runs or the required lookups fail.
   */
  public NewDbListActivityOld_ViewBinding(NewDbListActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDbListActivityOld_ViewBinding(final NewDbListActivityOld target, View source) {
    this.target = target;

    View view;
    // The back image both fills topIvLeftImg and gets a debounced listener; the view is also saved
    // in view7f0a08c9 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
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
    // ivSx and tvSx route to the same onClick and fall into one case there, so either control
    // leads to the same popup branch.
    view = Utils.findRequiredView(source, R.id.ivSx, "field 'ivSx' and method 'onClick'");
    target.ivSx = Utils.castView(view, R.id.ivSx, "field 'ivSx'", ImageView.class);
    view7f0a0500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSx, "field 'tvSx' and method 'onClick'");
    target.tvSx = Utils.castView(view, R.id.tvSx, "field 'tvSx'", TextView.class);
    view7f0a0997 = view;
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
    // Clearing this.target before touching the fields makes a repeated unbind fail at the null
    // check instead of running twice.
    NewDbListActivityOld target = this.target;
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

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0500.setOnClickListener(null);
    view7f0a0500 = null;
    view7f0a0997.setOnClickListener(null);
    view7f0a0997 = null;
  }
}
