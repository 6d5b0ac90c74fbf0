/*
 * Connects GcTypeActivity's annotated fields to the views of its layout and routes clicks on the
 * back icon and the Confirm button to its onClick. The constructor looks up each view by id and
 * assigns it to the target. unbind() reverses this: it nulls the fields, detaches both listeners
 * and can run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GcTypeActivity_ViewBinding implements Unbinder {
  private GcTypeActivity target;

  private View topIvLeftImgView;

  private View tvQueDingView;

  public GcTypeActivity_ViewBinding(GcTypeActivity target) {
    // Without an explicit root, the window's decor view is searched, so every id must be present
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GcTypeActivity_ViewBinding(final GcTypeActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are kept in their own fields so that unbind can remove their listeners
    // after the target's fields have been cleared.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they are forwarded to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GcTypeActivity target = this.target;
    // Clearing this.target first is what makes a second call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
  }
}
