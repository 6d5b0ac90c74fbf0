/*
 * Connects HtbdActivity's annotated fields to the views in its layout and sends clicks on six of
 * them to the activity's onClick. The constructor looks up each id in the given root view and
 * fails if a required view is missing or has the wrong type. It keeps the clickable views so
 * unbind can detach their listeners later. unbind clears every field on the activity and every
 * kept listener, and it may run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class HtbdActivity_ViewBinding implements Unbinder {
  private HtbdActivity target;

  private View topIvLeftImgView;
  private View tvXzView;
  private View tvScView;
  private View tvHtNameView;
  private View tvResultView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  public HtbdActivity_ViewBinding(HtbdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtbdActivity_ViewBinding(final HtbdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not start two
    // screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers only need the typed lookup, and no extra reference to them is
    // kept.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvXz, "field 'tvXz' and method 'onClick'");
    target.tvXz = Utils.castView(view, R.id.tvXz, "field 'tvXz'", TextView.class);
    tvXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSc, "field 'tvSc' and method 'onClick'");
    target.tvSc = Utils.castView(view, R.id.tvSc, "field 'tvSc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHtName, "field 'tvHtName' and method 'onClick'");
    target.tvHtName = Utils.castView(view, R.id.tvHtName, "field 'tvHtName'", TextView.class);
    tvHtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llHt = Utils.findRequiredViewAsType(source, R.id.llHt, "field 'llHt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvResult, "field 'tvResult' and method 'onClick'");
    target.tvResult = Utils.castView(view, R.id.tvResult, "field 'tvResult'", TextView.class);
    tvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HtbdActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvXz = null;
    target.tvSc = null;
    target.tvHtName = null;
    target.llHt = null;
    target.tvResult = null;
    target.tvSave = null;
    target.llResult = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvXzView.setOnClickListener(null);
    tvXzView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvHtNameView.setOnClickListener(null);
    tvHtNameView = null;
    tvResultView.setOnClickListener(null);
    tvResultView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
