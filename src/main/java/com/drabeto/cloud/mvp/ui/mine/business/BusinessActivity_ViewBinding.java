/*
 * Connects BusinessActivity's @BindView fields to views found under a root view. It puts a
 * debounced listener on each of the four clickable views, and each listener forwards to onClick.
 * unbind reverses this exactly once: it nulls every field and listener so neither the activity nor
 * the views keep the other alive.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private BusinessActivity target;

  private View topIvLeftImgView;

  private View ivCjqyView;

  private View ivGlqyView;

  private View tvSeeView;

  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this is called,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that exception.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // ButterKnife's debouncing listener ignores a click that comes while another is still being
    // handled, so double taps do not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCjqy, "field 'ivCjqy' and method 'onClick'");
    target.ivCjqy = Utils.castView(view, R.id.ivCjqy, "field 'ivCjqy'", ImageView.class);
    ivCjqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGlqy, "field 'ivGlqy' and method 'onClick'");
    target.ivGlqy = Utils.castView(view, R.id.ivGlqy, "field 'ivGlqy'", ImageView.class);
    ivGlqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.ivCjqy = null;
    target.ivGlqy = null;
    target.tvSee = null;

    // The anonymous listeners capture target, so clearing them releases the activity from the
    // views.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    ivCjqyView.setOnClickListener(null);
    ivCjqyView = null;
    ivGlqyView.setOnClickListener(null);
    ivGlqyView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
  }
}
