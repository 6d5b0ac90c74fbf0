/*
 * Connects FacePunchClockSuccessActivity's @BindView fields and @OnClick handler to the views of a
 * layout tree. The two-argument constructor looks up each view by id with the findRequiredView
 * helpers, which fail when an id is missing or has the wrong type. It assigns each view to the
 * activity's field and wires top_iv_left_img and tvCk to the activity's onClick. Those two
 * clickable views are kept in fields so unbind can detach their listeners, and unbind clears every
 * field and may run only once.
 */
package com.drabeto.cloud.mvp.ui.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class FacePunchClockSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FacePunchClockSuccessActivity target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view7f0a08c9;

  /**
   * Kept only so unbind can remove tvCk's click listener.
   */
  private View view7f0a0904;

  @UiThread
  public FacePunchClockSuccessActivity_ViewBinding(FacePunchClockSuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacePunchClockSuccessActivity_ViewBinding(FacePunchClockSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and then passes the tapped view
    // to onClick, which switches on its id.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvKqzName = Utils.findRequiredViewAsType(source, R.id.tvKqzName, "field 'tvKqzName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tvZt, "field 'tvZt'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCk, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tvCk, "field 'tvCk'", TextView.class);
    view7f0a0904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePunchClockSuccessActivity target = this.target;
    // A second unbind is rejected with this exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName = null;
    target.tvKqzName = null;
    target.ivImg = null;
    target.tvState = null;
    target.tvZt = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCk = null;

    // Listeners are detached so the views no longer reach the activity through the anonymous
    // listener objects.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0904.setOnClickListener(null);
    view7f0a0904 = null;
  }
}
