/*
 * Connects CompanyListActivity's title text, search box, list, selection text and confirm button
 * to their layout views, and sends clicks on the confirm button and the top-left image to the
 * activity's onClick. Every lookup is required and fails when the id is missing, so the
 * constructor must run after the content view exists. unbind undoes the binding exactly once: it
 * clears the activity's fields and detaches both click listeners.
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

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  /**
   * These view references are kept so that unbind can detach the listeners. The top-left image has
   * no field on the activity, so this is the only handle to it.
   */
  private View tvQueDingView;

  private View topIvLeftImgView;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    // The search root is the window's decor view, so every id in the activity's whole layout can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    // The debouncing listener swallows rapid repeat taps, so onClick runs once per burst instead
    // of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only. Both views share the activity's single onClick, which
    // has to tell them apart by the view passed in.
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
    CompanyListActivity target = this.target;
    // A second unbind call throws instead of silently succeeding. Setting target to null first is
    // what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etSearch = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
