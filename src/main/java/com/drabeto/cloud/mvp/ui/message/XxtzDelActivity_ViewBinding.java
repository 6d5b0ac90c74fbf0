/*
 * Binds the notice screen's eight views into XxtzDelActivity by resource id and sends taps on the
 * back arrow to the activity's onClick(View); unbind clears those fields and the listener again.
 * The views are found under the given root. The back arrow is also stored privately, so its
 * listener can still be removed after the target's fields are nulled. A second unbind throws,
 * because the target reference is gone by then.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class XxtzDelActivity_ViewBinding implements Unbinder {

  private XxtzDelActivity target;

  /**
   * Only the back arrow gets a listener, so it is the one view kept here for unbind.
   */
  private View topIvLeftClickView;

  public XxtzDelActivity_ViewBinding(XxtzDelActivity target) {
    // The window's decor view is the search root, so the ids may sit anywhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public XxtzDelActivity_ViewBinding(final XxtzDelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils
        .findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'",
        ImageView.class);
    topIvLeftClickView = view;
    // The tapped view is passed on, and onClick compares its id against top_iv_left_img; the
    // debouncing base class filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils
        .findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'",
            TextView.class);
    target.topTvRight = Utils
        .findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils
        .findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils
        .findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'",
            LinearLayout.class);
    // tvTitle, tvTime and tvContext are required: a layout missing any of them makes construction
    // fail with the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'",
        TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'",
        TextView.class);
  }

  @Override
  public void unbind() {
    XxtzDelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing the fields means a second unbind hits the exception above
    // instead of writing into a released activity.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContext = null;

    topIvLeftClickView.setOnClickListener(null);
    topIvLeftClickView = null;
  }
}
