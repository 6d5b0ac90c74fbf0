/*
 * Binds MeetingCreateActivity's annotated view fields to views found under a source view and
 * connects the four clickable views to onViewClick. The constructor looks up each id, casts the
 * view to the field's type and assigns it. unbind reverses this by clearing the fields and click
 * listeners, and it may run at most once.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class MeetingCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MeetingCreateActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  public MeetingCreateActivity_ViewBinding(MeetingCreateActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingCreateActivity_ViewBinding(final MeetingCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent. A layout that lacks a bound view therefore fails at bind time instead of later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener forwards to onViewClick and filters rapid repeated clicks. The
    // activity adds its own double-click check only for the done button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etMeetingName = Utils.findRequiredViewAsType(source, R.id.etMeetingName, "field 'etMeetingName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbMeetingRili = Utils.findRequiredViewAsType(source, R.id.cb_meeting_rili, "field 'cbMeetingRili'", SwitchCompat.class);
    target.cbMeetingLuzhi = Utils.findRequiredViewAsType(source, R.id.cb_meeting_luzhi, "field 'cbMeetingLuzhi'", SwitchCompat.class);
    target.etMaxCount = Utils.findRequiredViewAsType(source, R.id.etMaxCount, "field 'etMaxCount'", EditText.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cbAnonymous, "field 'cbAnonymous'", SwitchCompat.class);
    target.etMeetingPass = Utils.findRequiredViewAsType(source, R.id.et_meeting_pass, "field 'etMeetingPass'", EditText.class);
    target.llHymm = Utils.findRequiredViewAsType(source, R.id.llHymm, "field 'llHymm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingCreateActivity target = this.target;
    // A second call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etMeetingName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.cbMeetingRili = null;
    target.cbMeetingLuzhi = null;
    target.etMaxCount = null;
    target.cbAnonymous = null;
    target.etMeetingPass = null;
    target.llHymm = null;

    // The listeners are removed so that the views no longer hold the anonymous classes that
    // reference the target.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
