/*
 * Binds the LearningDetailsActivity views to its fields, sends clicks on the top-left image to
 * onViewClicked, and clears everything again in unbind. Only that one view has a listener, so only
 * it is kept in a private field for unbind to detach. A missing id or a wrong view type throws in
 * the constructor.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.drabeto.cloud.R;

public class LearningDetailsActivity_ViewBinding implements Unbinder {
  private LearningDetailsActivity target;

  private View view7f0a08c9;

  public LearningDetailsActivity_ViewBinding(LearningDetailsActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearningDetailsActivity_ViewBinding(final LearningDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The clicked view is not passed on because onViewClicked takes no arguments; every debounced
    // click on this image reaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.lc_details_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.lc_details_tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.lc_details_tv_time, "field 'mTvTime'", TextView.class);
    // The view at this id must be a JzvdStd; any other type fails the cast here, with the field
    // name in the message.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.item_lc_details_videoplayer, "field 'mVideo'", JzvdStd.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.lc_details_tv_read_count, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningDetailsActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvTime = null;
    target.mVideo = null;
    target.mTvReadCount = null;

    // Removing the listener drops the link from the view back to the activity that the anonymous
    // listener holds.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
  }
}
