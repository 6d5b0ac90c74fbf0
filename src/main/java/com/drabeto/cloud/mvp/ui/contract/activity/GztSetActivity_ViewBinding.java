/*
 * Connects GztSetActivity's view fields, including its CustomRefreshLayout, to the views in its
 * window. Only the back icon is routed to onClick; the right-hand text is bound as a plain field
 * with no listener. Required lookups throw when an id is missing or a view has the wrong type.
 * unbind clears every field and the single listener and can run only once.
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
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class GztSetActivity_ViewBinding implements Unbinder {
  private GztSetActivity target;

  /**
   * The back view is kept only so unbind can remove its click listener.
   */
  private View topIvLeftImgView;

  public GztSetActivity_ViewBinding(GztSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GztSetActivity_ViewBinding(final GztSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener ignores rapid repeated taps before it calls the activity's onClick.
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
    // The refresh layout is required too, so a layout without R.id.customRefreshLayout fails here.
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GztSetActivity target = this.target;
    // target is cleared first, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;
    target.customRefreshLayout = null;

    // Only the back icon needs its listener removed, since it is the only view that was given one.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
