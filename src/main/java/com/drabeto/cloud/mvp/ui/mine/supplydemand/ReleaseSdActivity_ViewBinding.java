/*
 * Connects ReleaseSdActivity's view fields to the views in its layout and routes clicks on the
 * back icon, the work-address text and the save button to onViewClicked. The constructor finds
 * each view by id, and Utils fails when a required view is missing or has the wrong type. It keeps
 * the three clickable views so unbind can detach their listeners, and unbind then nulls every
 * field and listener and may run only once.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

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
import com.drabeto.cloud.app.view.CustomGridView;

public class ReleaseSdActivity_ViewBinding implements Unbinder {
  private ReleaseSdActivity target;

  private View topIvLeftImgView;

  private View tvWorkingAddressView;

  private View releaseSdBtnSaveView;

  public ReleaseSdActivity_ViewBinding(ReleaseSdActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so this must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSdActivity_ViewBinding(final ReleaseSdActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this description goes into the error message, naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // ButterKnife's debounce wraps each click on top of the isFastClick check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.releaseSdEdName = Utils.findRequiredViewAsType(source, R.id.release_sd_ed_name, "field 'releaseSdEdName'", EditText.class);
    target.releaseSdEdDescribe = Utils.findRequiredViewAsType(source, R.id.release_sd_ed_describe, "field 'releaseSdEdDescribe'", EditText.class);
    target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.release_sd_grid_view, "field 'mImgGridView'", CustomGridView.class);
    target.releaseSdLl = Utils.findRequiredViewAsType(source, R.id.release_sd_ll, "field 'releaseSdLl'", LinearLayout.class);
    target.releaseSdEdContact = Utils.findRequiredViewAsType(source, R.id.release_sd_ed_contact, "field 'releaseSdEdContact'", EditText.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_working_address, "field 'mTvWorkAddress' and method 'onViewClicked'");
    target.mTvWorkAddress = Utils.castView(view, R.id.tv_working_address, "field 'mTvWorkAddress'", TextView.class);
    tvWorkingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_sd_btn_save, "field 'releaseSdBtnSave' and method 'onViewClicked'");
    target.releaseSdBtnSave = Utils.castView(view, R.id.release_sd_btn_save, "field 'releaseSdBtnSave'", Button.class);
    releaseSdBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSdActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.publicTopLl = null;
    target.releaseSdEdName = null;
    target.releaseSdEdDescribe = null;
    target.mImgGridView = null;
    target.releaseSdLl = null;
    target.releaseSdEdContact = null;
    target.mLlAddress = null;
    target.mTvWorkAddress = null;
    target.releaseSdBtnSave = null;

    // Removing the listeners ends the views' references to the activity held through the anonymous
    // listener classes.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvWorkingAddressView.setOnClickListener(null);
    tvWorkingAddressView = null;
    releaseSdBtnSaveView.setOnClickListener(null);
    releaseSdBtnSaveView = null;
  }
}
