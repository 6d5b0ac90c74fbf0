/*
 * Connects GjManageActivity's annotated view fields and its onClick handler to the views of a
 * layout. The constructor looks up each required view by id and casts it, and for the four
 * clickable views it attaches a listener that forwards to target.onClick. unbind later nulls those
 * fields and detaches the listeners, and it may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GjManageActivity_ViewBinding implements Unbinder {
  private GjManageActivity target;

  private View viewTopIvLeftImg;
  private View viewTvAddTj;
  private View viewTvAddChild;
  private View viewTvSet;

  public GjManageActivity_ViewBinding(GjManageActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GjManageActivity_ViewBinding(final GjManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised if the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    // Kept so unbind can remove the listener later.
    viewTopIvLeftImg = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick.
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
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddTj, "field 'tvAddTj' and method 'onClick'");
    target.tvAddTj = Utils.castView(view, R.id.tvAddTj, "field 'tvAddTj'", TextView.class);
    viewTvAddTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddChild, "field 'tvAddChild' and method 'onClick'");
    target.tvAddChild = Utils.castView(view, R.id.tvAddChild, "field 'tvAddChild'", TextView.class);
    viewTvAddChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GjManageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;
    target.tvAddTj = null;
    target.tvAddChild = null;
    target.tvSet = null;

    // Removing the listeners drops their references to the activity.
    viewTopIvLeftImg.setOnClickListener(null);
    viewTopIvLeftImg = null;
    viewTvAddTj.setOnClickListener(null);
    viewTvAddTj = null;
    viewTvAddChild.setOnClickListener(null);
    viewTvAddChild = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
  }
}
