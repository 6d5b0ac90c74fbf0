/*
 * Connects the dialog's fields to views in its window and routes taps on the back icon and on tvQr
 * to the dialog's onClick through debouncing listeners. unbind detaches the listeners and nulls
 * the fields; it can run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectCompanyPersonDialog_ViewBinding implements Unbinder {
  private SelectCompanyPersonDialog target;

  private View topIvLeftImgView;
  private View tvQrView;

  /**
   * Looks the views up in the window's decor view, so it must run after setContentView, as
   * ButterKnife.bind in onCreate does.
   */
  public SelectCompanyPersonDialog_ViewBinding(SelectCompanyPersonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCompanyPersonDialog_ViewBinding(final SelectCompanyPersonDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if an id is missing from the layout, instead of leaving a
    // null field.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the current click finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQr, "field 'tvQr' and method 'onClick'");
    target.tvQr = Utils.castView(view, R.id.tvQr, "field 'tvQr'", TextView.class);
    tvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCompanyPersonDialog target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvSelectNum = null;
    target.tvQr = null;

    // The listeners hold a reference to target, so they are removed along with the view fields.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
  }
}
