/*
 * Connects MeetingJoinActivity's fields and click handler to the views of its layout. The
 * constructor assigns the title and the two input fields by id, then routes the back icon and the
 * join button to onViewClick through debouncing listeners, keeping both views for unbind. unbind
 * nulls the fields, detaches the listeners and may run only once.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MeetingJoinActivity_ViewBinding implements Unbinder {
  private MeetingJoinActivity target;

  private View topIvLeftImg;

  private View btnJoin;

  @UiThread
  public MeetingJoinActivity_ViewBinding(MeetingJoinActivity target) {
    // With no root given, views are searched from the window's decor view, which covers the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingJoinActivity_ViewBinding(final MeetingJoinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and its message names the field.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etMeetingCode = Utils.findRequiredViewAsType(source, R.id.etMeetingCode, "field 'etMeetingCode'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    topIvLeftImg = view;
    // The debouncing listener ignores extra taps until the main thread has handled the current
    // one, so one press sends one authorized-user query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClick'");
    btnJoin = view;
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
    MeetingJoinActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etMeetingCode = null;
    target.etNickName = null;

    topIvLeftImg.setOnClickListener(null);
    topIvLeftImg = null;
    btnJoin.setOnClickListener(null);
    btnJoin = null;
  }
}
