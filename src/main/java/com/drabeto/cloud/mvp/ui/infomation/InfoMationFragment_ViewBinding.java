/*
 * Assigns InfoMationFragment's mViewPager from the inflated view tree and clears it on unbind.
 * findRequiredViewAsType fails when R.id.mViewPager is missing or is not a ViewPager, and a second
 * unbind throws IllegalStateException.
 */
package com.drabeto.cloud.mvp.ui.infomation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class InfoMationFragment_ViewBinding implements Unbinder {
  private InfoMationFragment target;

  @UiThread
  public InfoMationFragment_ViewBinding(InfoMationFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
