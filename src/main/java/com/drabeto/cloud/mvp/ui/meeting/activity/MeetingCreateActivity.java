/*
 * Shows a form for booking a new meeting or, when the launching Intent carries a MeetingEntity
 * under "meeting", for editing that meeting. initData fills the fields either with defaults or
 * from the entity. The two date pickers keep startTs and endTs in step with the time labels. The
 * done button runs submit and then createMeeting, which reads the form into MeetingCreateParams
 * and hands it to the presenter. The presenter answers through onMeetingCreateResult, which may
 * add a system calendar event before returning the params and meeting code to the caller through
 * setResult.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.CalendarReminderUtils;
import com.drabeto.cloud.app.utils.DoubleClickHelper;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 创建会议界面
 */
public class MeetingCreateActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {

    //头部左边
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    //头部居中文字
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    //头部右边
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    //头部图标
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    //头部背景
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.etMeetingName)
    ClearEditText etMeetingName;
    //开始时间
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    //结束时间
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    //日历提醒
    @BindView(R.id.cb_meeting_rili)
    SwitchCompat cbMeetingRili;
    //会议录制
    @BindView(R.id.cb_meeting_luzhi)
    SwitchCompat cbMeetingLuzhi;

    //最大人数
    @BindView(R.id.etMaxCount)
    EditText etMaxCount;

    /**
     * When checked, the password row llHymm is shown, and submitting requires a non-empty
     * password.
     */
    @BindView(R.id.cbAnonymous)
    SwitchCompat cbAnonymous;

    @BindView(R.id.et_meeting_pass)
    EditText etMeetingPass;

    private final String pattern = "YYYY-MM-dd HH:mm";

    /**
     * Start and end of the meeting in epoch milliseconds. submit compares these fields, not the
     * label text, and the pickers open on them, yet createMeeting sends the label text, so every
     * time change must update both the field and its label.
     */
    private long startTs;
    private long endTs;

    @BindView(R.id.llHymm)
    LinearLayout llHymm;

    //开始的日期选择器
    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;

    private UserEntity2 userEntity;

    /**
     * Set only in initData when an entity was passed. It decides between editMeeting and
     * createMeeting and which JSON key holds the result code.
     */
    private boolean isEdit = false;
    /**
     * Room id of the meeting being edited, sent back as IA_ROOMID; it stays 0 while creating.
     */
    private int roomId;

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("预定会议");
        topTvRight.setText("完成");
        topTvRight.setVisibility(View.VISIBLE);
        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // Without user info the method stops here, so the form stays empty, the anonymous listener
        // is never set, and startTs and endTs stay 0.
        if (userEntity == null) {
            ToastUtils.showShort("用户信息异常，请重启App");
            return;
        }
        MeetingEntity meetingEntity = (MeetingEntity) getIntent().getSerializableExtra("meeting");
        //如果会议实体类为空就是创建会议 反之就是编辑会议
        if (meetingEntity == null) {
            cbAnonymous.setChecked(false);
            // Visibility is applied here by hand because the listener set below only reacts to
            // later changes.
            llHymm.setVisibility(cbAnonymous.isChecked() ? View.VISIBLE : View.GONE);
            cbAnonymous.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> llHymm.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            etMaxCount.setText(String.valueOf(50));
            if (userEntity != null)
                etMeetingName.setText(String.format("%s预定的会议", userEntity.getRealName()));
            etMeetingPass.setText(Constant.MEETING_PWD);
            // Example: opened at 10:00, the start defaults to 10:30 and the end to 11:00. 1000 *
            // 60 * 30 is 1,800,000 ms and fits in an int.
            startTs = TimeUtils.getNowMills() + 1000 * 60 * 30;//默认距离当前时间30分钟
            endTs = startTs + 1000 * 60 * 30;//默认半小时
        }
        else {
            isEdit = true;
            roomId = meetingEntity.getRoomId();
            cbAnonymous.setChecked(meetingEntity.getAnonymous() == 1);
            llHymm.setVisibility(cbAnonymous.isChecked() ? View.VISIBLE : View.GONE);
            cbAnonymous.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> llHymm.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            etMaxCount.setText(String.valueOf(meetingEntity.getMaxUserCount()));
            etMeetingName.setText(StringUtil.getString(meetingEntity.getMeetingRemark(),
                    meetingEntity.getRoomName() + ""));
            etMeetingPass.setText(meetingEntity.getRoomPwd());
            // Server times are parsed with the same minute-level pattern the labels use.
            startTs = TimeUtils.string2Millis(meetingEntity.getValidStartTime(),"yyyy-MM-dd HH:mm");
            endTs = TimeUtils.string2Millis(meetingEntity.getValidEndTime(),"yyyy-MM-dd HH:mm");
        }
        // Both branches fill the labels from the millis, so the labels have the format that
        // createMeeting later extends with ":00".
        tvStartTime.setText(TimeUtils.millis2String(startTs, "yyyy-MM-dd HH:mm"));
        tvEndTime.setText(TimeUtils.millis2String(endTs, "yyyy-MM-dd HH:mm"));
    }


    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.tvStartTime, R.id.tvEndTime})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.top_tv_right:
                // A repeated tap on done is dropped so that one gesture cannot submit twice.
                if (DoubleClickHelper.isDoubleClick())
                    return;
                submit();
                break;
            case R.id.tvStartTime:
                showStartDatePicker(startTs, tvStartTime);
                break;
            case R.id.tvEndTime:
                showEndDatePicker(endTs, tvEndTime);
                break;
            default:
                break;
        }
    }

    private void showStartDatePicker(long ts, TextView tv) {
        // The picker is built once and reused. Its allowed range is fixed when it is first
        // created, so the range does not move forward while the screen stays open.
        if (startDatePicker == null) {
            startDatePicker = new CustomDatePicker(this, timestamp -> {
                startTs = timestamp;
                // Picking a start always resets the end to 30 minutes later and overwrites any end
                // chosen before; for example, a start of 14:00 gives an end of 14:30.
                endTs = timestamp + 1000 * 60 * 30;
                String startTime = TimeUtils.millis2String(timestamp, "yyyy-MM-dd HH:mm");
                tv.setText(startTime);
                String endTime = TimeUtils.millis2String(timestamp + 1000 * 60 * 30, "yyyy-MM-dd HH:mm");
                tvEndTime.setText(endTime);
            }, TimeUtils.getNowMills(), TimeUtils.getNowMills() + 3 * 24 * 60 * 60 * 1000L);
            startDatePicker.setCanShowPreciseTime(true);
            startDatePicker.setCancelable(true);
        }
        startDatePicker.show(ts);
    }

    private void showEndDatePicker(long ts, TextView tv) {
        if (endDatePicker == null) {
            // Only endTs and its label change here. An end at or before the start is caught later
            // in submit.
            endDatePicker = new CustomDatePicker(this, timestamp -> {
                endTs = timestamp;
                String endTime = TimeUtils.millis2String(timestamp, "yyyy-MM-dd HH:mm");
                tv.setText(endTime);
            }, TimeUtils.getNowMills(), TimeUtils.getNowMills() + 3 * 24 * 60 * 60 * 1000L);
            endDatePicker.setCanShowPreciseTime(true);
            endDatePicker.setCancelable(true);
        }
        endDatePicker.show(ts);
    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String response) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Edit responses carry the code under "roomId" and create responses under "ret". A
            // missing key throws JSONException, which is logged and reported as a failure, and the
            // screen stays open.
            int ret = jsonObject.getInt(isEdit ? "roomId" : "ret");
            // A positive value means success and is shown to the user as the meeting code. Zero or
            // less leads to the error message.
            if (ret > 0) {
                ToastUtils.showShort((isEdit ? "修改" : "创建") + "成功,会议码为:" + ret);
                if (cbMeetingRili.isChecked()) {
                    // With the calendar switch on, the user chooses: OK goes through setCalendar
                    // and cancel returns at once. Both paths end in finishThis.
                    showMessageOKCancel(this, "提示", "添加到系统日历提醒", (dialogInterface, i) -> setCalendar(params, ret)
                            , (dialogInterface, i) -> finishThis(params, ret));
                } else {
                    finishThis(params, ret);
                }
            } else {
                showMessage((isEdit ? "修改" : "创建") + "失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage((isEdit ? "修改" : "创建") + "失败");
        }
    }

    /**
     * Returns the submitted params and the meeting code to the calling screen under "params" and
     * "ret", then closes this screen.
     */
    private void finishThis(MeetingCreateParams params, int ret) {
        Intent intent = new Intent();
        intent.putExtra("params", params);
        intent.putExtra("ret", ret);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submit() {
        // The millis fields are compared, so an end equal to the start is rejected too.
        if (endTs <= startTs) {
            ToastUtils.showShort("结束时间不能早于开始时间");
            return;
        }
        createMeeting();
    }

    private void setCalendar(MeetingCreateParams params, int meetingCode) {
        // The permission request is skipped only when both calendar permissions are already
        // granted. If they are denied, the user gets a toast and the result is still returned
        // without a calendar event.
        boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        if (!hasPermission) {
            PermissionUtil.requestPermission(this
                , new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        createCalendar(params, meetingCode);
                    }
                }, new PermissionUtil.PermissionDenyCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限获取失败");
                        finishThis(params, meetingCode);
                    }
                }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        } else {
            createCalendar(params, meetingCode);
        }
    }

    /**
     * 创建日历
     */
    private void createCalendar(MeetingCreateParams params, int meetingCode) {
        // START_VALID_DATE already carries the ":00" suffix added in createMeeting, so it is
        // parsed with TimeUtils' default pattern rather than the minute-level one.
        long startTs = TimeUtils.string2Millis(params.getSTART_VALID_DATE());
        CalendarReminderUtils.addCalendarEvent(this, params.getIA_ROOMNAME(),
             params.getIA_R_REMARK(), startTs, 5);
        finishThis(params, meetingCode);
    }

    private void createMeeting() {
        String roomPwd = etMeetingPass.getText().toString().trim();
        String roomName = etMeetingName.getText().toString().trim();
        String remark = etMeetingName.getText().toString().trim();
        // Seconds are appended to each time before sending; for example, a label ending in 14:30
        // is sent as 14:30:00.
        String startTime = tvStartTime.getText().toString().trim() + ":00";
        String endTime = tvEndTime.getText().toString().trim() + ":00";
        String count = etMaxCount.getText().toString().trim();
        if (StringUtils.isEmpty(roomName)) {
            ToastUtils.showShort("会议名不能为空");
            return;
        }
        boolean anonymous = cbAnonymous.isChecked();
        if (anonymous && StringUtils.isEmpty(roomPwd)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // An empty count is rejected before parseInt runs, and the count is sent as trimmed text.
        if (StringUtils.isEmpty(count) || Integer.parseInt(count) <= 0) {
            showMessage("可参会人数不能为0");
            return;
        }
        MeetingCreateParams params = new MeetingCreateParams();
        if (userEntity != null) {
            params.setIA_CREATID(userEntity.getUserId());
            params.setUSER_ID(userEntity.getUserId());
            params.setUSER_NAME(userEntity.getUserId());
            params.setIA_U_NICKNAME(userEntity.getRealName());
        }
        params.setSTART_VALID_DATE(startTime);
        params.setMAXUSER(count);
        params.setEND_VALID_DATE(endTime);
        params.setIA_R_REMARK(remark);
        params.setIA_ROOMNAME(roomName);
        params.setIA_R_ANONYMOUS(anonymous ? "1" : "0");
        params.setIA_IS_AUTO_REC(cbMeetingLuzhi.isChecked() ? "1" : "0");
        params.setIA_AUTOMATIC_RECORDING(cbMeetingLuzhi.isChecked() ? "1" : "0");
        // The password is sent only for anonymous meetings. Otherwise IA_R_PWD_NORMAL stays unset
        // even if the field has text.
        if (anonymous) params.setIA_R_PWD_NORMAL(roomPwd);

        if (mPresenter != null) {
            if(isEdit){
                // Editing adds the stored room id so the request targets the existing meeting.
                params.setIA_ROOMID(String.valueOf(roomId));
                mPresenter.editMeeting(params);
            }
            else {
                showLoading();
                mPresenter.createMeeting(params);
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_create;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the meeting component with this activity as the view and injects the presenter
        // into mPresenter.
        DaggerMeetingComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void onReqResult(int reqType, String response) {

    }
}
