/*
 * Binds AddGztZjChildActivity's six view fields from the source view. It attaches debounced click
 * listeners to the back image and the title text, both forwarding to target.onClick. unbind nulls
 * the fields and detaches both listeners, and a second call throws.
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

public class AddGztZjChildActivity_ViewBinding implements Unbinder {
  private AddGztZjChildActivity target;

  /**
   * Keeps the top_iv_left_img view and, below, the title view, so unbind can remove their
   * listeners.
   */
  private View view7f0a08c9;

  private View view7f0a08cc;

  public AddGztZjChildActivity_ViewBinding(AddGztZjChildActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddGztZjChildActivity_ViewBinding(final AddGztZjChildActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity's onClick, which acts only for the left image.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
    target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view7f0a08cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddGztZjChildActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a08cc.setOnClickListener(null);
    view7f0a08cc = null;
  }
}
