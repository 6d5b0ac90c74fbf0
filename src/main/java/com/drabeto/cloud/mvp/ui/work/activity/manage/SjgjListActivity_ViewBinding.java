/*
 * Binds the back image, title text and list of a SjgjListActivity from one root view, and sends
 * back-image clicks to the activity's onClick. unbind nulls the three fields and removes that
 * single listener. It may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SjgjListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call finds null and throws.
   */
  private SjgjListActivity target;

  /**
   * Kept only so unbind can detach the back image's listener after the activity field is cleared.
   */
  private View view7f0a08c9;

  @UiThread
  public SjgjListActivity_ViewBinding(SjgjListActivity target) {
    // The decor view covers the whole window, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjgjListActivity_ViewBinding(final SjgjListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if the id is absent; castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick switches on the tapped view's id and finishes on the back image.
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // rcyList must be bound here before the activity's initData, because initRV sets its layout
    // manager and adapter.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjgjListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.rcyList = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
  }
}
