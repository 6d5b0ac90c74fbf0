/*
 * Binds SeeBigPicActivity's six fields to views found by id under the source view and forwards
 * clicks on the back button to the activity's onClick. The back button view is also kept in its
 * own field so unbind can remove its listener after nulling the activity's fields.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SeeBigPicActivity_ViewBinding implements Unbinder {
  private SeeBigPicActivity target;

  private View viewTopIvLeftImg;

  public SeeBigPicActivity_ViewBinding(SeeBigPicActivity target) {
    // Searches from the window's decor view, so these ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SeeBigPicActivity_ViewBinding(final SeeBigPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    viewTopIvLeftImg = view;
    // The debouncing listener filters rapid repeat clicks and then hands the view to onClick,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // Each lookup throws with the quoted description when the id is absent or is of another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeeBigPicActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.ivImg = null;

    viewTopIvLeftImg.setOnClickListener(null);
    viewTopIvLeftImg = null;
  }
}
