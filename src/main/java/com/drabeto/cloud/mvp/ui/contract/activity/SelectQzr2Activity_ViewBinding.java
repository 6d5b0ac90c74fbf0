/*
 * Wires the views of a SelectQzr2Activity to its fields and sends clicks on the confirm view and
 * the top-left view to the activity's single onClick handler. The constructor looks up every view
 * under one root view and fails at once if any is missing. unbind reverses this by nulling the
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class SelectQzr2Activity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It becomes null once unbound, which is
   * how a second unbind call is detected.
   */
  private SelectQzr2Activity target;

  private View tvQueDingView;

  private View topIvLeftImgView;

  public SelectQzr2Activity_ViewBinding(SelectQzr2Activity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectQzr2Activity_ViewBinding(final SelectQzr2Activity target, View source) {
    this.target = target;

    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    View view;
    // This view is both a field and a click source. It is found once, then cast for the field, and
    // the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onClick'");
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectQzr2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etSearch = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;
    target.llSearch = null;

    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
