/*
 * Binds HyTypeActivity's header views, list, selection label and confirm text from the layout, and
 * sends taps on the back image and the confirm text to its onClick(View). Both clickable views are
 * kept so unbind() can detach their listeners after clearing the activity's fields.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class HyTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private HyTypeActivity target;

  private View topIvLeftImgClickView;

  private View tvQueDingClickView;

  /**
   * Searches from the window's decor view, so all ids must be inside the activity's content.
   */
  public HyTypeActivity_ViewBinding(HyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so a missing id or a wrong view class throws here rather
   * than at first use.
   */
  public HyTypeActivity_ViewBinding(final HyTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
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
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    // The confirm text is both a field and a click source; the same View instance is cast, stored
    // and given the debouncing listener.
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
  public void unbind() {
    HyTypeActivity target = this.target;
    // Calling unbind() twice throws instead of reaching the already-nulled click-view fields.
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

    // Removing the listeners stops the detached views from calling back into the activity.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    tvQueDingClickView.setOnClickListener(null);
    tvQueDingClickView = null;
  }
}
