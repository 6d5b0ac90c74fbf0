/*
 * Connects AddZjGztActivity's title text, Done text and list to views under a root view, and
 * routes clicks on the Done text and the back icon to its onClick. unbind releases them once; a
 * second call throws.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddZjGztActivity_ViewBinding implements Unbinder {
  private AddZjGztActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View topTvRightView;

  private View topIvLeftImgView;

  public AddZjGztActivity_ViewBinding(AddZjGztActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddZjGztActivity_ViewBinding(final AddZjGztActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source, so a layout without these views fails
    // here at bind time.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    // The back icon has no field on the activity, only the click method, so its view is kept only
    // in topIvLeftImgView.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onClick'");
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddZjGztActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.topTvRight = null;
    target.rcyList = null;

    // Removing the listeners drops their captured reference to the activity.
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
