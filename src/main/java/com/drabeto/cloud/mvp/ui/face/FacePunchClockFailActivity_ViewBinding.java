/*
 * Connects FacePunchClockFailActivity's fields and onClick handler to its layout views. The
 * constructor finds each id in the source view and casts it to the field's type. It attaches a
 * debouncing click listener to the back icon and to tvCk, and keeps both views so that unbind can
 * remove those listeners. unbind clears every field and may be called only once.
 */
package com.drabeto.cloud.mvp.ui.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class FacePunchClockFailActivity_ViewBinding implements Unbinder {
  private FacePunchClockFailActivity target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View topIvLeftView;

  private View tvCkView;

  public FacePunchClockFailActivity_ViewBinding(FacePunchClockFailActivity target) {
    // Lookups default to the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FacePunchClockFailActivity_ViewBinding(final FacePunchClockFailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws here, with a message naming the field and
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftView = view;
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
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCk, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tvCk, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHint is looked up last, but it is bound before the constructor returns, which is before
    // initUI writes the message into it.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FacePunchClockFailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw at once instead of acting on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.ivImg = null;
    target.tvCk = null;
    target.tvHint = null;

    // After the listeners are removed, clicks on these views no longer reach the unbound activity.
    topIvLeftView.setOnClickListener(null);
    topIvLeftView = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
  }
}
