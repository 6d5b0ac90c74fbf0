/*
 * Connects ImportListActivity's layout to its fields and click handling. The constructor finds
 * each view by id, stores the text views and layout in the activity's fields, and routes clicks on
 * the download, import, work point and back views to the activity's single onClick. unbind
 * reverses all of this and may be called only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ImportListActivity_ViewBinding implements Unbinder {
  private ImportListActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View tvXzView;

  private View llDrqdView;

  private View tvGdView;

  private View topIvLeftImgView;

  public ImportListActivity_ViewBinding(ImportListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ImportListActivity_ViewBinding(final ImportListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the named field if the layout lacks the id, instead of leaving
    // the field null.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXz, "field 'tvXz' and method 'onClick'");
    target.tvXz = Utils.castView(view, R.id.tvXz, "field 'tvXz'", TextView.class);
    tvXzView = view;
    // The debouncing listener ignores a click arriving right after one it just handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrqd, "field 'llDrqd' and method 'onClick'");
    target.llDrqd = Utils.castView(view, R.id.llDrqd, "field 'llDrqd'", LinearLayout.class);
    llDrqdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGd, "field 'tvGd' and method 'onClick'");
    target.tvGd = Utils.castView(view, R.id.tvGd, "field 'tvGd'", TextView.class);
    tvGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity; only its listener is bound.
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
    ImportListActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.tvXz = null;
    target.llDrqd = null;
    target.tvGd = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvXzView.setOnClickListener(null);
    tvXzView = null;
    llDrqdView.setOnClickListener(null);
    llDrqdView = null;
    tvGdView.setOnClickListener(null);
    tvGdView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
