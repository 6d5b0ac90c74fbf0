/*
 * Connects GztSetActivityNew's view fields to the views in its window and sends taps on the back
 * icon and the right-hand text to the activity's onClick. The one-argument constructor searches
 * from the window's decor view. Every lookup is required: a missing id or a view of the wrong type
 * throws, and the message names the field. unbind clears the fields and the listeners and can run
 * only once.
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

public class GztSetActivityNew_ViewBinding implements Unbinder {
  private GztSetActivityNew target;

  /**
   * The back and right-text views are kept here so unbind can remove the listeners set on them.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  public GztSetActivityNew_ViewBinding(GztSetActivityNew target) {
    // Needs the activity's content to be set already, since the views are searched under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public GztSetActivityNew_ViewBinding(final GztSetActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener ignores rapid repeated taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // This view is both bound to a field and routed to onClick, so it is looked up once, cast, and
    // then stored for unbind.
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GztSetActivityNew target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;

    // Removing the listeners releases the references the anonymous classes hold to the activity.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
  }
}
