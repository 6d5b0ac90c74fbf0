/*
 * Connects WorkOtherFragment's @BindView fields and @OnClick handler to views in the inflated
 * layout, and releases them later. The constructor looks up each id and fails if a view is missing
 * or has the wrong type. It gives the three clickable views a debouncing listener that calls
 * onViewClicked. unbind clears every field and listener and may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkOtherFragment_ViewBinding implements Unbinder {
  private WorkOtherFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View view7f0a04d4;

  private View view7f0a04dd;

  private View view7f0a0aa5;

  public WorkOtherFragment_ViewBinding(final WorkOtherFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source; the quoted name only appears in that error
    // message.
    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // Each clickable view is looked up once, cast for its field, stored for unbinding and given a
    // listener. All three call the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ivCjqy, "field 'ivCjqy' and method 'onViewClicked'");
    target.ivCjqy = Utils.castView(view, R.id.ivCjqy, "field 'ivCjqy'", ImageView.class);
    view7f0a04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGlqy, "field 'ivGlqy' and method 'onViewClicked'");
    target.ivGlqy = Utils.castView(view, R.id.ivGlqy, "field 'ivGlqy'", ImageView.class);
    view7f0a04dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view7f0a0aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOtherFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.ivCjqy = null;
    target.ivGlqy = null;
    target.tvSee = null;

    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a04dd.setOnClickListener(null);
    view7f0a04dd = null;
    view7f0a0aa5.setOnClickListener(null);
    view7f0a0aa5 = null;
  }
}
