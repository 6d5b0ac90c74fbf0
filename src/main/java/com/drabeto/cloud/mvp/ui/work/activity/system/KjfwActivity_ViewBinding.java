/*
 * Binds KjfwActivity's views from a root view into its fields using ButterKnife utilities, and
 * routes clicks on four of them (the left top image, tvHead, llQb and tvQueDing) to the activity's
 * onClick through debouncing listeners. Every lookup is required, so the constructor must run
 * after the activity's layout is in place; a missing id or a view of the wrong class throws during
 * binding. unbind reverses both parts: it nulls the activity fields and detaches the four
 * listeners. It can run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class KjfwActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private KjfwActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, so unbind can still reach
   * it to remove its listener after the activity fields have been nulled.
   */
  private View topIvLeftClickView;

  private View tvHeadClickView;

  private View llQbClickView;

  private View tvQueDingClickView;

  @UiThread
  public KjfwActivity_ViewBinding(KjfwActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KjfwActivity_ViewBinding(final KjfwActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup runs once. The same view is then cast into the field and given a
    // listener. The description string appears only in the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches the
    // activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHead, "field 'tvHead' and method 'onClick'");
    target.tvHead = Utils.castView(view, R.id.tvHead, "field 'tvHead'", TextView.class);
    tvHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckQb = Utils.findRequiredViewAsType(source, R.id.ivCheckQb, "field 'ivCheckQb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llQb, "field 'llQb' and method 'onClick'");
    target.llQb = Utils.castView(view, R.id.llQb, "field 'llQb'", LinearLayout.class);
    llQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingClickView = view;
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
    KjfwActivity target = this.target;
    // A second call fails here, before the listener views below, which are already null, would be
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvHead = null;
    target.ivCheckQb = null;
    target.llQb = null;
    target.rcyList = null;
    target.llNoData = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    topIvLeftClickView.setOnClickListener(null);
    topIvLeftClickView = null;
    tvHeadClickView.setOnClickListener(null);
    tvHeadClickView = null;
    llQbClickView.setOnClickListener(null);
    llQbClickView = null;
    tvQueDingClickView.setOnClickListener(null);
    tvQueDingClickView = null;
  }
}
