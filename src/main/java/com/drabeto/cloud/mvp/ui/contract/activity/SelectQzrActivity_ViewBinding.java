/*
 * Connects SelectQzrActivity's @BindView fields to views found under a root view, and sends clicks
 * on tvQueDing and top_iv_left_img to its onClick, matching the @OnClick ids there. Every lookup
 * is required, so a layout missing any of these ids fails in the constructor. unbind nulls the
 * five fields and removes both listeners, and it may be called only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class SelectQzrActivity_ViewBinding implements Unbinder {
  private SelectQzrActivity target;

  private View tvQueDingView;

  private View topIvLeftImgView;

  public SelectQzrActivity_ViewBinding(SelectQzrActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectQzrActivity_ViewBinding(final SelectQzrActivity target, View source) {
    this.target = target;

    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    View view;
    // The confirm view is needed both as a field and as a click source, so the raw View is kept in
    // tvQueDingView for unbind.
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SelectQzrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etSearch = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    // Removing the listeners drops the anonymous listeners, each of which holds target.
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
