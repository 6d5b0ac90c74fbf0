/*
 * Binds the web screen's views into the activity's fields with Butter Knife. It covers two header
 * variants (fields ending in 2), plus a full-screen video container, a progress bar and layout
 * wrappers. Six header images share one onViewClicked handler, which has to tell them apart by
 * view id. The constructor does every lookup and listener hookup in one pass. unbind nulls each
 * bound field and detaches the six listeners, and may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.HProgressBarLoading;

public class VertexCloundWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it marks the binding as cleared.
   */
  private VertexCloundWebActivity target;

  /**
   * Each field ending in ClickView keeps the exact view that got a listener, so unbind can detach
   * it even after the activity's fields are gone.
   */
  private View topIvLeftImgClickView;

  private View topIvCloseImgClickView;

  private View topIvGdImgClickView;

  private View topIvLeftImg2ClickView;

  private View topIvGdImg2ClickView;

  private View topIvCloseImg2ClickView;

  @UiThread
  public VertexCloundWebActivity_ViewBinding(VertexCloundWebActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VertexCloundWebActivity_ViewBinding(final VertexCloundWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, carrying this description, if the id is absent from the
    // layout, so every bound view is required.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
    // The debouncing listener swallows rapid repeat taps before delegating to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id and the field name differ here (top_iv_close_img versus topCloseImg); the
    // description string echoes the field name, which is what a failure message will show.
    view = Utils.findRequiredView(source, R.id.top_iv_close_img, "field 'topCloseImg' and method 'onViewClicked'");
    target.topCloseImg = Utils.castView(view, R.id.top_iv_close_img, "field 'topCloseImg'", ImageView.class);
    topIvCloseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.videoFullView = Utils.findRequiredViewAsType(source, R.id.videoFullView, "field 'videoFullView'", FrameLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", HProgressBarLoading.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    view = Utils.findRequiredView(source, R.id.top_iv_gd_img, "field 'topIvGdImg' and method 'onViewClicked'");
    target.topIvGdImg = Utils.castView(view, R.id.top_iv_gd_img, "field 'topIvGdImg'", ImageView.class);
    topIvGdImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second header's controls mirror the first header's. Each has its own id and listener,
    // and all end in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img2, "field 'topIvLeftImg2' and method 'onViewClicked'");
    target.topIvLeftImg2 = Utils.castView(view, R.id.top_iv_left_img2, "field 'topIvLeftImg2'", ImageView.class);
    topIvLeftImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText2 = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text2, "field 'topTvCenterText2'", TextView.class);
    target.topTvRight2 = Utils.findRequiredViewAsType(source, R.id.top_tv_right2, "field 'topTvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_iv_gd_img2, "field 'topIvGdImg2' and method 'onViewClicked'");
    target.topIvGdImg2 = Utils.castView(view, R.id.top_iv_gd_img2, "field 'topIvGdImg2'", ImageView.class);
    topIvGdImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_iv_close_img2, "field 'topIvCloseImg2' and method 'onViewClicked'");
    target.topIvCloseImg2 = Utils.castView(view, R.id.top_iv_close_img2, "field 'topIvCloseImg2'", ImageView.class);
    topIvCloseImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the view under this id is not a FrameLayout.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", FrameLayout.class);
    target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rlHead2, "field 'rlHead2'", RelativeLayout.class);
    target.viewHead2 = Utils.findRequiredView(source, R.id.viewHead2, "field 'viewHead2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VertexCloundWebActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topCloseImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.videoFullView = null;
    target.rlHead = null;
    target.llLayout = null;
    target.progressBar = null;
    target.viewHead = null;
    target.topIvGdImg = null;
    target.topIvLeftImg2 = null;
    target.topTvCenterText2 = null;
    target.topTvRight2 = null;
    target.topIvGdImg2 = null;
    target.topIvCloseImg2 = null;
    target.llHead = null;
    target.rlHead2 = null;
    target.viewHead2 = null;

    // Listeners are removed through the held views, not the activity's fields, because those were
    // just nulled.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    topIvCloseImgClickView.setOnClickListener(null);
    topIvCloseImgClickView = null;
    topIvGdImgClickView.setOnClickListener(null);
    topIvGdImgClickView = null;
    topIvLeftImg2ClickView.setOnClickListener(null);
    topIvLeftImg2ClickView = null;
    topIvGdImg2ClickView.setOnClickListener(null);
    topIvGdImg2ClickView = null;
    topIvCloseImg2ClickView.setOnClickListener(null);
    topIvCloseImg2ClickView = null;
  }
}
