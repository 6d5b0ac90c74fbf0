/*
 * Binds the views of a BjflActivity layout into its fields and routes taps on both the back image
 * and tvName to the activity's onClick, then undoes this in unbind. Each lookup under the source
 * view fails if the view is missing or has the wrong type. The two clickable views are kept in
 * this class so their listeners can be removed. unbind clears target first, so a second call
 * throws.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class BjflActivity_ViewBinding implements Unbinder {
  private BjflActivity target;

  private View topIvLeftImgView;

  private View tvNameView;

  @UiThread
  public BjflActivity_ViewBinding(BjflActivity target) {
    // The decor view is the search root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjflActivity_ViewBinding(final BjflActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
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
    // tvName is fetched as a plain view first and then cast, because the same view also needs a
    // click listener and a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    // This debounced listener sends tvName taps to the same onClick used by the back image, and
    // that method tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BjflActivity target = this.target;
    // Checking target and then clearing it makes a repeated unbind throw instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName = null;
    target.rcyList = null;

    // Both stored views have their listeners removed so that neither keeps a reference to the
    // activity through its anonymous listener.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
