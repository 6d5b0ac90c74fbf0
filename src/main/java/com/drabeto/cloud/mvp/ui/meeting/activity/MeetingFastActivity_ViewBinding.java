/*
 * Connects MeetingFastActivity's fields and click handler to the views of its layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * then wires the back icon and the start button to onViewClick through debouncing listeners,
 * keeping both views so unbind can detach them. unbind clears the fields and listeners and may run
 * only once; a second call throws IllegalStateException.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MeetingFastActivity_ViewBinding implements Unbinder {
  private MeetingFastActivity target;

  private View topIvLeftImg;

  private View btnFast;

  @UiThread
  public MeetingFastActivity_ViewBinding(MeetingFastActivity target) {
    // With no root given, views are searched from the window's decor view, which covers the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingFastActivity_ViewBinding(final MeetingFastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etMeetingPass = Utils.findRequiredViewAsType(source, R.id.etMeetingPass, "field 'etMeetingPass'", EditText.class);
    target.etMeetingTheme = Utils.findRequiredViewAsType(source, R.id.etMeetingTheme, "field 'etMeetingTheme'", EditText.class);
    target.switchLuzhi = Utils.findRequiredViewAsType(source, R.id.switchLuzhi, "field 'switchLuzhi'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    topIvLeftImg = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not start two creations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast, "method 'onViewClick'");
    btnFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingFastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.topTvCenterText = null;
    target.etMeetingPass = null;
    target.etMeetingTheme = null;
    target.switchLuzhi = null;

    topIvLeftImg.setOnClickListener(null);
    topIvLeftImg = null;
    btnFast.setOnClickListener(null);
    btnFast = null;
  }
}
