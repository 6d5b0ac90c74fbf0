/*
 * Connects a YsxyActivity's layout views to its fields and sends clicks on the left and close
 * images to the activity's onClick. unbind undoes this. The constructor finds each required view
 * by id, casts it and stores it on the target. It also keeps the two clickable views so unbind can
 * remove their listeners later. unbind may run only once, because the second call finds target
 * already cleared and throws.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class YsxyActivity_ViewBinding implements Unbinder {
  private YsxyActivity target;

  /**
   * Held only so unbind can clear the click listener on the left image; view7f0a08c5 does the same
   * for the close image.
   */
  private View view7f0a08c9;

  private View view7f0a08c5;

  public YsxyActivity_ViewBinding(YsxyActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public YsxyActivity_ViewBinding(final YsxyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // layout that drops the view fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_iv_close_img, "field 'topIvCloseImg' and method 'onClick'");
    target.topIvCloseImg = Utils.castView(view, R.id.top_iv_close_img, "field 'topIvCloseImg'", ImageView.class);
    view7f0a08c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    YsxyActivity target = this.target;
    // Clearing target first makes any later call take this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvCloseImg = null;
    target.rlLayout = null;
    target.webView = null;

    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a08c5.setOnClickListener(null);
    view7f0a08c5 = null;
  }
}
