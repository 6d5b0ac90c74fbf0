/*
 * Connects MeetingDetailActivity's ButterKnife-annotated fields and click handler to the views of
 * its layout. The constructor looks up each view by id and fails at once if one is missing or has
 * the wrong type. It stores each view in the activity and wires the six clickable views to
 * onViewClick through debouncing listeners, keeping its own references to those six. unbind
 * reverses all of this exactly once and nulls the activity's fields, so the activity must not
 * touch bound views afterwards.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  private MeetingDetailActivity target;

  /**
   * Kept only so that unbind can remove their listeners. Four of these views, top_iv_left_img,
   * btn_code_copy, iv_menu and container_auth_list, have no field in the activity.
   */
  private View containerVideoCountView;
  private View btnJoinView;
  private View topLeftImgView;
  private View btnCodeCopyView;
  private View ivMenuView;
  private View containerAuthListView;

  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the description string is used in that exception's message.
    target.tvMeetingRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvMeetingRemark'", TextView.class);
    target.tvMeetingTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvMeetingTotalTime'", TextView.class);
    target.tvMeetingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvMeetingStartTime'", TextView.class);
    target.tvMeetingEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvMeetingEndTime'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvMeetingState = Utils.findRequiredViewAsType(source, R.id.tv_meeting_state, "field 'tvMeetingState'", TextView.class);
    target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tv_meeting_code, "field 'tvMeetingCode'", TextView.class);
    target.tvNiming = Utils.findRequiredViewAsType(source, R.id.tv_meeting_niming, "field 'tvNiming'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_meeting_pwd, "field 'tvPwd'", TextView.class);
    target.containerPwd = Utils.findRequiredViewAsType(source, R.id.container_pwd, "field 'containerPwd'", ViewGroup.class);
    // A view that is both a field and a click target is looked up once, cast separately for the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.container_video_count, "field 'containerVideoCount' and method 'onViewClick'");
    target.containerVideoCount = Utils.castView(view, R.id.container_video_count, "field 'containerVideoCount'", ViewGroup.class);
    containerVideoCountView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after the previous one,
    // so a quick double tap on join runs onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClick'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", AppCompatButton.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlTitle has no click handler; the activity only uses it in setNavigationBar.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    topLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_copy, "method 'onViewClick'");
    btnCodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_auth_list, "method 'onViewClick'");
    containerAuthListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field in the activity is nulled, so it no longer holds these views after
    // unbinding.
    target.tvMeetingRemark = null;
    target.tvMeetingTotalTime = null;
    target.tvMeetingStartTime = null;
    target.tvMeetingEndTime = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvMeetingState = null;
    target.tvMeetingCode = null;
    target.tvNiming = null;
    target.tvPwd = null;
    target.containerPwd = null;
    target.containerVideoCount = null;
    target.tvVideoCount = null;
    target.btnJoin = null;
    target.rlTitle = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the activity.
    containerVideoCountView.setOnClickListener(null);
    containerVideoCountView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    topLeftImgView.setOnClickListener(null);
    topLeftImgView = null;
    btnCodeCopyView.setOnClickListener(null);
    btnCodeCopyView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    containerAuthListView.setOnClickListener(null);
    containerAuthListView = null;
  }
}
