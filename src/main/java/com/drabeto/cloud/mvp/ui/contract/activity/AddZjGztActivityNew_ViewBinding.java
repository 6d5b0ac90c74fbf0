/*
 * Connects AddZjGztActivityNew's annotated fields to views found under a root view, and routes
 * clicks on the back icon, the Done text and the delete text to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind undoes this once by
 * nulling the fields and detaching the three click listeners; a second call throws.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddZjGztActivityNew_ViewBinding implements Unbinder {
  private AddZjGztActivityNew target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View tvDelView;

  public AddZjGztActivityNew_ViewBinding(AddZjGztActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddZjGztActivityNew_ViewBinding(final AddZjGztActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener drops a repeated click that comes right after one it has handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddZjGztActivityNew target = this.target;
    // The null target marks bindings that are already released, so a second unbind fails at this
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this instance no longer holds the activity.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etName = null;
    target.tvDel = null;

    // Detaching the listeners removes their reference to target, which each one captured to call
    // onClick.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
