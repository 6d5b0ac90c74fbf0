/*
 * Binds the views of a BaseZjListActivity layout into the activity's fields, routes taps on the
 * back image to the activity's onClick, and undoes both in unbind. The constructor looks up each
 * view under the given root, and the lookup fails if a view is missing or has the wrong type. The
 * left image view is also kept in this class so that its listener can be removed later. unbind may
 * run only once, because it clears target first and a second call then throws.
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

public class BaseZjListActivity_ViewBinding implements Unbinder {
  private BaseZjListActivity target;

  private View topIvLeftImgView;

  @UiThread
  public BaseZjListActivity_ViewBinding(BaseZjListActivity target) {
    // This constructor searches from the window's decor view, so the activity must have set its
    // content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseZjListActivity_ViewBinding(final BaseZjListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener ignores repeat taps that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onClick once.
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
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseZjListActivity target = this.target;
    // Because target is checked and cleared before anything else, a second unbind throws at once
    // and never runs the nulling steps on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;

    // Removing the anonymous listener drops the view's last reference to the activity, so a view
    // that outlives the activity does not keep it in memory.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
