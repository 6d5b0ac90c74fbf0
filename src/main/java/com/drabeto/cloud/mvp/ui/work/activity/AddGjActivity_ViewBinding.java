/*
 * Attaches AddGjActivity's fields to views found by id under a root view. Taps on the left top
 * image, the right-hand top text and the save button are routed to the activity's onClick. Each
 * lookup checks that the view exists and has the right type, and throws with the quoted field
 * description if either check fails, so a mismatched layout stops binding at construction. The
 * three clickable views are also kept here so that unbind can detach their listeners after
 * clearing every target field; unbind works only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddGjActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, so it also serves as the bound flag.
   */
  private AddGjActivity target;

  private View topIvLeftImgView;

  private View topTvRightView;

  private View btSaveView;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public AddGjActivity_ViewBinding(AddGjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGjActivity_ViewBinding(final AddGjActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so the error for a missing view
    // points at each use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // All three listeners call the same onClick, which switches on the view id; the debouncing
    // base ignores another click until the current one has been handled on the main thread.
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
    target.tvBuildLevel = Utils.findRequiredViewAsType(source, R.id.tv_build_level, "field 'tvBuildLevel'", TextView.class);
    target.tvBuildLevelSelect = Utils.findRequiredViewAsType(source, R.id.tv_build_level_select, "field 'tvBuildLevelSelect'", TextView.class);
    target.llBuildLevel = Utils.findRequiredViewAsType(source, R.id.ll_build_level, "field 'llBuildLevel'", LinearLayout.class);
    // Bound as a plain View, so no type check applies.
    target.llBuildLevelBottom = Utils.findRequiredView(source, R.id.ll_build_level_bottom, "field 'llBuildLevelBottom'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.etSort, "field 'etSort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws.
    AddGjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvBuildLevel = null;
    target.tvBuildLevelSelect = null;
    target.llBuildLevel = null;
    target.llBuildLevelBottom = null;
    target.tvNumber = null;
    target.etNumber = null;
    target.tvBuildName = null;
    target.etName = null;
    target.etSort = null;
    target.btSave = null;

    // Clearing the listeners ends the views' references to the activity captured by the anonymous
    // listener classes.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
