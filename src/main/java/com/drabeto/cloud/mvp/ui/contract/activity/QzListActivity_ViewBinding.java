/*
 * Binds QzListActivity's views. The constructor looks up the four annotated views and the confirm
 * button, casting each to its field type, and gives the confirm and back views debouncing click
 * listeners that forward to onClick. unbind undoes all of this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class QzListActivity_ViewBinding implements Unbinder {
  private QzListActivity target;

  private View tvQueDingView;

  private View topIvLeftImgView;

  @UiThread
  public QzListActivity_ViewBinding(QzListActivity target) {
    // The one-argument form binds against the window's decor view, so the content view has to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QzListActivity_ViewBinding(final QzListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when its id is missing from the
    // layout.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches onClick
    // only once.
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
  @CallSuper
  public void unbind() {
    QzListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etSearch = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    // The listeners are removed so the views no longer refer back to the activity.
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
