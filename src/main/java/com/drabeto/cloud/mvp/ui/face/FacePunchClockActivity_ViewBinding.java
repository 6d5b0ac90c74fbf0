/*
 * Connects FacePunchClockActivity's view fields and its onClick handler to the views in the
 * activity layout. The constructor looks up each view id in the source view, stores it on the
 * target and attaches click listeners to the three clickable views. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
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
import com.drabeto.cloud.app.view.face.CircleCameraLayout;

public class FacePunchClockActivity_ViewBinding implements Unbinder {
  private FacePunchClockActivity target;

  /**
   * The clickable views are also kept here because unbind has to remove their listeners after the
   * target's fields are cleared.
   */
  private View topIvLeftView;

  private View tvPzView;

  private View ivImgView;

  public FacePunchClockActivity_ViewBinding(FacePunchClockActivity target) {
    // With no source given, views are searched in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FacePunchClockActivity_ViewBinding(final FacePunchClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing from the layout. The message
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftView = view;
    // All three listeners pass the click to the single target.onClick, which switches on the view
    // id. The debouncing listener ignores repeat taps that arrive before the previous click has
    // finished.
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
    target.circleCameraLayout = Utils.findRequiredViewAsType(source, R.id.circleCameraLayout, "field 'circleCameraLayout'", CircleCameraLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPz, "field 'tvPz' and method 'onClick'");
    target.tvPz = Utils.castView(view, R.id.tvPz, "field 'tvPz'", TextView.class);
    tvPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FacePunchClockActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName = null;
    target.tvKqzName = null;
    target.circleCameraLayout = null;
    target.tvAddress = null;
    target.tvPz = null;
    target.ivImg = null;

    // Listeners are removed so that the views no longer call into the activity after it is
    // unbound.
    topIvLeftView.setOnClickListener(null);
    topIvLeftView = null;
    tvPzView.setOnClickListener(null);
    tvPzView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
