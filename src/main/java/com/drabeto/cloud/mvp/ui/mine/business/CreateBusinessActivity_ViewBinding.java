/*
 * Connects CreateBusinessActivity's fields and click handler to the views of its layout, and
 * undoes that link in unbind. The constructor finds each view under the given root by id, casts it
 * to the field's type and assigns it. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those five views are kept in fields
 * so unbind can detach their listeners. unbind nulls every field and the target, and it may run
 * only once.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.MyImageView;

public class CreateBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CreateBusinessActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners this class installed.
   */
  private View topIvLeftImgClickView;

  private View tvAgainClickView;

  private View ivAddPicClickView;

  private View btnSubmitClickView;

  private View llNoDataBtnClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window; the content view must already be set.
   */
  public CreateBusinessActivity_ViewBinding(CreateBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateBusinessActivity_ViewBinding(final CreateBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another type. A layout change that drops a view therefore breaks at bind time, not at first
    // use.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.create_business_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
    // Every clickable view routes to the single onClick method, which branches on the view id; the
    // debouncing listener filters repeated taps before that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", MyImageView.class);
    ivAddPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
    target.tvCompanyPeople = Utils.findRequiredViewAsType(source, R.id.tv_company_people, "field 'tvCompanyPeople'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyDate = Utils.findRequiredViewAsType(source, R.id.tv_company_date, "field 'tvCompanyDate'", TextView.class);
    target.tvCompanyLimits = Utils.findRequiredViewAsType(source, R.id.tv_company_limits, "field 'tvCompanyLimits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_data_btn, "field 'llNoDataBtn' and method 'onClick'");
    target.llNoDataBtn = Utils.castView(view, R.id.ll_no_data_btn, "field 'llNoDataBtn'", Button.class);
    llNoDataBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBusinessActivity target = this.target;
    // A second unbind call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mConstraintLayout = null;
    target.mLinearLayout = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.tvAgain = null;
    target.ivAddPic = null;
    target.tvRemark = null;
    target.tvCompanyName = null;
    target.tvCompanyNum = null;
    target.tvCompanyPeople = null;
    target.tvCompanyAddress = null;
    target.tvCompanyDate = null;
    target.tvCompanyLimits = null;
    target.btnSubmit = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.llNoDataBtn = null;

    // Removes the listeners so the views no longer hold objects that reference the activity.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    tvAgainClickView.setOnClickListener(null);
    tvAgainClickView = null;
    ivAddPicClickView.setOnClickListener(null);
    ivAddPicClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    llNoDataBtnClickView.setOnClickListener(null);
    llNoDataBtnClickView = null;
  }
}
