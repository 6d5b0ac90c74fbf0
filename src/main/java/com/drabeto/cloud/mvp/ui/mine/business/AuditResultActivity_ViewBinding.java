/*
 * Connects AuditResultActivity's @BindView fields and its click handler to real views. The
 * constructor looks up each id under the given root view, casts it to the field's type and assigns
 * it. It also sets debounced listeners on the two clickable views, and both listeners forward to
 * onViewClicked. unbind undoes all of this exactly once, nulling the fields and detaching the
 * listeners so the activity and its views are no longer linked.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AuditResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private AuditResultActivity target;

  /**
   * Kept only so unbind can detach its listener. It is the same object as target.topIvLeftImg.
   */
  private View topIvLeftImgView;

  private View llNoDataBtnView;

  public AuditResultActivity_ViewBinding(AuditResultActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AuditResultActivity_ViewBinding(final AuditResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string is
    // placed in that exception's message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while the previous one is
    // still being handled. A fast double tap therefore calls onViewClicked only once.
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
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    // The panel button is looked up as a plain View first, so the same reference can receive the
    // listener and be kept for unbind.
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
  public void unbind() {
    AuditResultActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.tvCompanyName = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.llNoDataBtn = null;
    target.llNoData = null;

    // The anonymous listeners capture target, so detaching them releases the activity from the
    // views.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    llNoDataBtnView.setOnClickListener(null);
    llNoDataBtnView = null;
  }
}
