/*
 * Wires the views of BusinessInfoActivity's layout into the activity's fields. Clicks on the back
 * icon, the submit button and the no-data button all go to its single onViewClicked handler. The
 * constructor looks up every view by id in the source tree and casts each one to its field's type.
 * It also keeps the three clickable views in its own fields so that unbind can detach their
 * listeners later. unbind is meant to run once, after the constructor: it clears the activity's
 * fields first and then the listeners.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  /**
   * These three view fields are kept only so unbind can remove their click listeners, because the
   * activity's own fields for the same views are nulled before that step.
   */
  private View topIvLeftImgView;

  private View btnSubmitView;

  private View llNoDataBtnView;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // The search starts from the window's decor view, so it covers the whole activity content; the
    // layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it; DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    // The submit and no-data buttons share onViewClicked with the back icon, so that handler must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusInfo = Utils.findRequiredViewAsType(source, R.id.ll_bus_info, "field 'llBusInfo'", LinearLayout.class);
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_data_btn, "field 'llNoDataBtn' and method 'onViewClicked'");
    target.llNoDataBtn = Utils.castView(view, R.id.ll_no_data_btn, "field 'llNoDataBtn'", Button.class);
    llNoDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because this.target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.tvCompanyName = null;
    target.tvCreditCode = null;
    target.tvLegalPerson = null;
    target.tvCompanyAddress = null;
    target.tvValidPeriod = null;
    target.tvBusinessScope = null;
    target.btnSubmit = null;
    target.llBusInfo = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.llNoDataBtn = null;
    target.llNoData = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so after unbind
    // the views no longer reference it.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llNoDataBtnView.setOnClickListener(null);
    llNoDataBtnView = null;
  }
}
