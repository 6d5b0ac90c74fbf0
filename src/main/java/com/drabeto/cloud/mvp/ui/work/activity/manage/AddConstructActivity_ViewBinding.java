/*
 * Binds AddConstructActivity's views. The constructor looks up each required id under the source
 * view, casts it and stores it in the activity field of the same name, and fails if an id is
 * missing or has the wrong type. The four clickable views get debouncing listeners that forward to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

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

public class AddConstructActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddConstructActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after it
   * has cleared the activity fields.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View btnSaveView;

  private View tvBuildLevelSelectView;

  public AddConstructActivity_ViewBinding(AddConstructActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddConstructActivity_ViewBinding(final AddConstructActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClicked'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etBuildNumber = Utils.findRequiredViewAsType(source, R.id.et_build_number, "field 'etBuildNumber'", EditText.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.etBuildName = Utils.findRequiredViewAsType(source, R.id.et_build_name, "field 'etBuildName'", EditText.class);
    target.etBuildSort = Utils.findRequiredViewAsType(source, R.id.et_build_sort, "field 'etBuildSort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuildLevel = Utils.findRequiredViewAsType(source, R.id.tv_build_level, "field 'tvBuildLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_build_level_select, "field 'tvBuildLevelSelect' and method 'onViewClicked'");
    target.tvBuildLevelSelect = Utils.castView(view, R.id.tv_build_level_select, "field 'tvBuildLevelSelect'", TextView.class);
    tvBuildLevelSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuildLevel = Utils.findRequiredViewAsType(source, R.id.ll_build_level, "field 'llBuildLevel'", LinearLayout.class);
    // Bound as a plain View with no cast. The activity uses it only as the popup anchor.
    target.llBuildLevelBottom = Utils.findRequiredView(source, R.id.ll_build_level_bottom, "field 'llBuildLevelBottom'");
  }

  @Override
  public void unbind() {
    AddConstructActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvNumber = null;
    target.etBuildNumber = null;
    target.tvBuildName = null;
    target.etBuildName = null;
    target.etBuildSort = null;
    target.btnSave = null;
    target.tvBuildLevel = null;
    target.tvBuildLevelSelect = null;
    target.llBuildLevel = null;
    target.llBuildLevelBottom = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // activity.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvBuildLevelSelectView.setOnClickListener(null);
    tvBuildLevelSelectView = null;
  }
}
