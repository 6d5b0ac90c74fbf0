/*
 * Binds the views of a GdSbActivity layout to the activity's fields and routes clicks on the back
 * image and the save button to its onClick. The constructor looks up each view by id and fails
 * fast if one is missing or of the wrong type. unbind reverses this by clearing the fields and
 * detaching both click listeners. unbind may run only once, because the first call nulls the
 * stored target.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GdSbActivity_ViewBinding implements Unbinder {
  private GdSbActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view later.
   */
  private View topIvLeftImgView;

  private View btnSaveView;

  public GdSbActivity_ViewBinding(GdSbActivity target) {
    // Without a source view, lookups start from the activity window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public GdSbActivity_ViewBinding(final GdSbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a quick double tap reaches onClick once.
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
    target.rgLc = Utils.findRequiredViewAsType(source, R.id.rgLc, "field 'rgLc'", RadioGroup.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rlLc = Utils.findRequiredViewAsType(source, R.id.rlLc, "field 'rlLc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spLc = Utils.findRequiredViewAsType(source, R.id.spLc, "field 'spLc'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    GdSbActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rgLc = null;
    target.rbNo = null;
    target.rbYes = null;
    target.rlLc = null;
    target.btnSave = null;
    target.spLc = null;

    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
