/*
 * Connects the bid screen's views to the activity. It looks up each required view in a root view,
 * casts it, and stores it into the activity's fields. Six clickable views get debounced listeners
 * that forward to onViewClicked. unbind reverses the process, clearing every field and detaching
 * every listener, and works only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.app.view.DeleteImageView;

public class WantBidActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WantBidActivity target;

  /**
   * The clicked views are also kept here, so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View topIvLeftImgClick;
  private View llAddListQuotationClick;
  private View rlUploadFileClick;
  private View ivUploadDelClick;
  private View llAddMarginScreenshotClick;
  private View btnBidClick;

  public WantBidActivity_ViewBinding(WantBidActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WantBidActivity_ViewBinding(final WantBidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method.
    // castView then checks the expected widget type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, adding to the
    // isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_list_quotation, "field 'mLlAddListQuotation' and method 'onViewClicked'");
    target.mLlAddListQuotation = Utils.castView(view, R.id.ll_add_list_quotation, "field 'mLlAddListQuotation'", LinearLayout.class);
    llAddListQuotationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The file row is wired to onViewClicked even though its case there does nothing.
    view = Utils.findRequiredView(source, R.id.rl_upload_file, "field 'rlUploadFile' and method 'onViewClicked'");
    target.rlUploadFile = Utils.castView(view, R.id.rl_upload_file, "field 'rlUploadFile'", RelativeLayout.class);
    rlUploadFileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUploadName = Utils.findRequiredViewAsType(source, R.id.tv_upload_name, "field 'mTvUploadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_del, "field 'mIvUploadDel' and method 'onViewClicked'");
    target.mIvUploadDel = Utils.castView(view, R.id.iv_upload_del, "field 'mIvUploadDel'", ImageView.class);
    ivUploadDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resumeAddIvDel = Utils.findRequiredViewAsType(source, R.id.resume_add_iv_del, "field 'resumeAddIvDel'", ImageView.class);
    target.mDelIvMarginScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_margin_screenshot, "field 'mDelIvMarginScreenshot'", DeleteImageView.class);
    target.mCustomGridView = Utils.findRequiredViewAsType(source, R.id.grid_company_qualification, "field 'mCustomGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_margin_screenshot, "field 'mLlAddMarginScreenshot' and method 'onViewClicked'");
    target.mLlAddMarginScreenshot = Utils.castView(view, R.id.ll_add_margin_screenshot, "field 'mLlAddMarginScreenshot'", LinearLayout.class);
    llAddMarginScreenshotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bid, "field 'btnBid' and method 'onViewClicked'");
    target.btnBid = Utils.castView(view, R.id.btn_bid, "field 'btnBid'", Button.class);
    btnBidClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still reach its fields.
    WantBidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mLlAddListQuotation = null;
    target.rlUploadFile = null;
    target.mTvUploadName = null;
    target.mIvUploadDel = null;
    target.resumeAddIvDel = null;
    target.mDelIvMarginScreenshot = null;
    target.mCustomGridView = null;
    target.mLlAddMarginScreenshot = null;
    target.btnBid = null;

    // Listeners are detached through the stored views, which remain reachable after the target's
    // own fields were nulled above.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    llAddListQuotationClick.setOnClickListener(null);
    llAddListQuotationClick = null;
    rlUploadFileClick.setOnClickListener(null);
    rlUploadFileClick = null;
    ivUploadDelClick.setOnClickListener(null);
    ivUploadDelClick = null;
    llAddMarginScreenshotClick.setOnClickListener(null);
    llAddMarginScreenshotClick = null;
    btnBidClick.setOnClickListener(null);
    btnBidClick = null;
  }
}
