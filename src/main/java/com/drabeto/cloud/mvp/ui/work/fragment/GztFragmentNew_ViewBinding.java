/*
 * Connects GztFragmentNew to its layout. The constructor looks up each required view by id, casts
 * it into the fragment's field and sends all six clickable views to the single onClick method
 * through debouncing listeners. The clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the fragment's fields and may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.NoScrollViewPager;
import com.drabeto.cloud.app.view.tablayout.SlidingTabLayout;

public class GztFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private GztFragmentNew target;

  /**
   * This field and the five below are kept only so unbind can remove each view's click listener.
   */
  private View tvCompanyView;

  private View ivXjtView;

  private View ivSettingView;

  private View ivGztSettingView;

  private View tvChildTitle0View;

  private View tvChildTitle1View;

  public GztFragmentNew_ViewBinding(final GztFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    // The debouncing listener drops extra clicks that arrive immediately after one is accepted, so
    // a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXjt, "field 'ivXjt' and method 'onClick'");
    target.ivXjt = Utils.castView(view, R.id.ivXjt, "field 'ivXjt'", ImageView.class);
    ivXjtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGztSetting, "field 'ivGztSetting' and method 'onClick'");
    target.ivGztSetting = Utils.castView(view, R.id.ivGztSetting, "field 'ivGztSetting'", ImageView.class);
    ivGztSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step, and no reference to them is
    // kept here.
    target.clHead = Utils.findRequiredViewAsType(source, R.id.clHead, "field 'clHead'", ConstraintLayout.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stlLayout, "field 'stlLayout'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", NoScrollViewPager.class);
    target.llChildTitle = Utils.findRequiredViewAsType(source, R.id.llChildTitle, "field 'llChildTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChildTitle0, "field 'tvChildTitle0' and method 'onClick'");
    target.tvChildTitle0 = Utils.castView(view, R.id.tvChildTitle0, "field 'tvChildTitle0'", TextView.class);
    tvChildTitle0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChildTitle1, "field 'tvChildTitle1' and method 'onClick'");
    target.tvChildTitle1 = Utils.castView(view, R.id.tvChildTitle1, "field 'tvChildTitle1'", TextView.class);
    tvChildTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GztFragmentNew target = this.target;
    // A second unbind is an error because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no references to the old layout.
    target.tvCompany = null;
    target.ivXjt = null;
    target.ivSetting = null;
    target.ivGztSetting = null;
    target.clHead = null;
    target.stlLayout = null;
    target.vpPage = null;
    target.llChildTitle = null;
    target.tvChildTitle0 = null;
    target.tvChildTitle1 = null;

    // Removing the listeners stops the views from reaching the fragment through onClick after
    // unbinding.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    ivXjtView.setOnClickListener(null);
    ivXjtView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivGztSettingView.setOnClickListener(null);
    ivGztSettingView = null;
    tvChildTitle0View.setOnClickListener(null);
    tvChildTitle0View = null;
    tvChildTitle1View.setOnClickListener(null);
    tvChildTitle1View = null;
  }
}
