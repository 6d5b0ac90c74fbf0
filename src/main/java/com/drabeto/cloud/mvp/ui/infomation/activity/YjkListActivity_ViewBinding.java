/*
 * Wires YjkListActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also gives the four clickable views a listener that forwards to target.onClick. unbind
 * reverses this: it nulls every field and listener so the activity no longer holds the views, and
 * it may be called only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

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
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class YjkListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private YjkListActivity target;

  /**
   * Kept apart from target.topIvLeftImg so that unbind can still remove this view's listener after
   * the target's fields have been nulled.
   */
  private View topIvLeftImgView;

  private View llJeView;

  private View llFlView;

  private View llPxView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found. The content view must already be set when this runs.
   */
  @UiThread
  public YjkListActivity_ViewBinding(YjkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YjkListActivity_ViewBinding(final YjkListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a post queued
    // by the first one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. A view of the wrong class
    // fails here with an error that names the field.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tvJe, "field 'tvJe'", TextView.class);
    target.ivJe = Utils.findRequiredViewAsType(source, R.id.ivJe, "field 'ivJe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llJe, "field 'llJe' and method 'onClick'");
    target.llJe = Utils.castView(view, R.id.llJe, "field 'llJe'", LinearLayout.class);
    llJeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tvFl, "field 'tvFl'", TextView.class);
    target.ivFl = Utils.findRequiredViewAsType(source, R.id.ivFl, "field 'ivFl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFl, "field 'llFl' and method 'onClick'");
    target.llFl = Utils.castView(view, R.id.llFl, "field 'llFl'", LinearLayout.class);
    llFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tvPx, "field 'tvPx'", TextView.class);
    target.ivPx = Utils.findRequiredViewAsType(source, R.id.ivPx, "field 'ivPx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPx, "field 'llPx' and method 'onClick'");
    target.llPx = Utils.castView(view, R.id.llPx, "field 'llPx'", LinearLayout.class);
    llPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPersonnelSearch = Utils.findRequiredViewAsType(source, R.id.etPersonnelSearch, "field 'etPersonnelSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YjkListActivity target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so the activity no longer holds the
    // view tree through these fields.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvJe = null;
    target.ivJe = null;
    target.llJe = null;
    target.tvFl = null;
    target.ivFl = null;
    target.llFl = null;
    target.tvPx = null;
    target.ivPx = null;
    target.llPx = null;
    target.etPersonnelSearch = null;
    target.llSearch = null;
    target.rcyList = null;
    target.customRefreshLayout = null;

    // The listeners are removed from the views themselves, because each listener holds a reference
    // to target.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    llJeView.setOnClickListener(null);
    llJeView = null;
    llFlView.setOnClickListener(null);
    llFlView = null;
    llPxView.setOnClickListener(null);
    llPxView = null;
  }
}
