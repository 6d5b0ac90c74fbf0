/*
 * Binds the NewsDetailsActivity views to its fields, sends clicks on the top-left image to
 * onViewClicked, and releases them all in unbind. Every view is looked up under one root, and a
 * missing id or a wrong type throws with the field name. Only the clickable image is kept
 * privately so unbind can remove its listener.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  private View view7f0a08c9;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The debounced click calls onViewClicked without the view, and that method finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.news_details_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.news_details_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.news_details_content, "field 'mContent'", TextView.class);
    // Both lists must be RecyclerViews in the layout or the cast throws here.
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_details_img_recyclerView, "field 'mImgRecyclerView'", RecyclerView.class);
    target.mAppendixRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_details_appendix_recyclerView, "field 'mAppendixRecyclerView'", RecyclerView.class);
    target.mLlAppendix = Utils.findRequiredViewAsType(source, R.id.news_details_ll_appendix, "field 'mLlAppendix'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mImgRecyclerView = null;
    target.mAppendixRecyclerView = null;
    target.mLlAppendix = null;

    // Detaching the listener removes the view's reference to the activity that the anonymous
    // listener holds.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
  }
}
