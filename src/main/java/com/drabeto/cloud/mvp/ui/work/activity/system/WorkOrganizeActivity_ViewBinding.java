/*
 * Binds WorkOrganizeActivity's views with ButterKnife. The constructor finds the back image and
 * the title text under the given root, assigns them to the activity's fields and sends back-image
 * clicks to onClick. unbind reverses all of it, clearing the fields and removing the listener.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkOrganizeActivity_ViewBinding implements Unbinder {
  private WorkOrganizeActivity target;

  private View topIvLeftImgView;

  @UiThread
  public WorkOrganizeActivity_ViewBinding(WorkOrganizeActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrganizeActivity_ViewBinding(final WorkOrganizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrganizeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;

    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
