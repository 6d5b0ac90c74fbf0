/*
 * Shows one meeting passed in the launching intent under the key "data", decides from its start
 * and end times whether it is pending, running or over, and lets the user copy its code, open the
 * member and recording lists, join, share, edit or delete it. initData fills every view once from
 * the MeetingEntity and the cached UserEntity2. The click handler, the popup menu and joinMeeting
 * all read those two fields later, so they depend on initData having found both. Deletion goes
 * through the injected MeetingPresenter and comes back in onReqResult, which hands the room id
 * back to the caller and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.BuildConfig;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.ShareUtils;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.RespEntity;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.PopupSimpleListAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.CustomPopupWindow;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports back through the MeetingContract.View callbacks; of the two shown here,
 * only onReqResult acts on what it receives.
 */
public class MeetingDetailActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_remark)
    TextView tvMeetingRemark;
    @BindView(R.id.tv_time_total)
    TextView tvMeetingTotalTime;
    @BindView(R.id.tv_start_time)
    TextView tvMeetingStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvMeetingEndTime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_meeting_state)
    TextView tvMeetingState;
    @BindView(R.id.tv_meeting_code)
    TextView tvMeetingCode;
    @BindView(R.id.tv_meeting_niming)
    TextView tvNiming;
    @BindView(R.id.tv_meeting_pwd)
    TextView tvPwd;
    @BindView(R.id.container_pwd)
    ViewGroup containerPwd;
    @BindView(R.id.container_video_count)
    ViewGroup containerVideoCount;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.btn_join)
    AppCompatButton btnJoin;

    /**
     * Built on the first menu tap and reused afterwards, so its list, adapter and listeners are
     * set up only once per activity.
     */
    private CustomPopupWindow actionPopup;

    /**
     * Set only when the intent carries "data". Otherwise it stays null, and the list, recording,
     * join, share and delete paths all dereference it.
     */
    private MeetingEntity meetingEntity;
    /**
     * Read from MMKV in initData. When it is null, initData returns before reading the meeting, so
     * meetingEntity is left null as well.
     */
    private UserEntity2 userEntity;
    /**
     * Used only by editMeeting to parse the start time; initData and joinMeeting call
     * string2Millis without passing a pattern.
     */
    private final String dateTimePattern = "yyyy-MM-dd HH:mm";
    /**
     * Date and clock time are shown in separate views, so the same start time is formatted twice:
     * once as a year/month/day date and once as HH:mm, for example 14:05.
     */
    private final String chineseDatePattern = "yyyy年MM月dd日";
    private final String timePattern = "HH:mm";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_detail;
    }

    /**
     * Builds the Dagger meeting component with this activity as its view and injects it, which is
     * how mPresenter gets its MeetingPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMeetingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the user check, so the title bar is positioned even when the method bails
        // out below.
        setNavigationBar();
        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // With no cached user the method closes the screen and returns here, so no detail view or
        // handler is used while meetingEntity is null.
        if (userEntity == null) {
            showMessage("用户信息异常");
            finish();
            return;
        }
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            meetingEntity = (MeetingEntity) getIntent().getSerializableExtra("data");
            tvMeetingRemark.setText(meetingEntity.getRoomName());
            tvMeetingCode.setText(String.valueOf(meetingEntity.getRoomId()));
            // The state is decided against the clock once, so a screen left open does not change
            // its label or button as time passes.
            long startTime = TimeUtils.string2Millis(meetingEntity.getValidStartTime());
            long endTime = TimeUtils.string2Millis(meetingEntity.getValidEndTime());
            long nowTime = TimeUtils.getNowMills();
            // The running state includes both bounds. With start 10:00, end 11:00 and now exactly
            // 11:00, neither start > now nor now > end holds, so the meeting shows as started and
            // the join button is enabled.
            if (startTime > nowTime) {
                tvMeetingState.setText("待开始");
                btnJoin.setEnabled(false);
                btnJoin.setText("会议未开始");
            } else if (nowTime > endTime) {// 已结束
                btnJoin.setEnabled(false);
                tvMeetingState.setText("已结束");
                btnJoin.setText("会议结束");
            } else {
                tvMeetingState.setText("已开始");
                btnJoin.setEnabled(true);
                btnJoin.setText("进入会议");
            }
            // The duration is the span from start to end at precision 3, so it shows at most three
            // units; a 90-minute meeting, for example, gives an hour part and a minute part.
            String totalTime = TimeUtils.getFitTimeSpan(endTime, startTime, 3);
            String startDate = TimeUtils.millis2String(startTime, chineseDatePattern);
            String endDate = TimeUtils.millis2String(endTime, chineseDatePattern);
            String startTimeStr = TimeUtils.millis2String(startTime, timePattern);
            String endTimeStr = TimeUtils.millis2String(endTime, timePattern);

            tvStartDate.setText(startDate);
            tvMeetingStartTime.setText(startTimeStr);
            tvEndDate.setText(endDate);
            tvMeetingEndTime.setText(endTimeStr);
            tvMeetingTotalTime.setText(totalTime);
            // Only an anonymous value of exactly 1 counts as yes, and any other value counts as
            // no. The password row is shown only in the yes case.
            tvNiming.setText(meetingEntity.getAnonymous() == 1 ? "是" : "否");
            if (meetingEntity.getAnonymous() == 1) {
                containerPwd.setVisibility(View.VISIBLE);
                tvPwd.setText(meetingEntity.getRoomPwd());
            } else {
                containerPwd.setVisibility(View.GONE);
            }
            // The recording row is hidden when the count is 0 or below. Its text is set either
            // way.
            containerVideoCount.setVisibility(meetingEntity.getVideoCount() > 0 ? View.VISIBLE : View.GONE);
            tvVideoCount.setText(String.format("%s个云录制", meetingEntity.getVideoCount()));
        } else {
            ToastUtils.showShort("数据异常!!!");
        }
    }

    /**
     * Moves the title bar down by the status-bar height saved in MMKV under
     * Constant.statusBarHeight (0 if none was saved) and fixes its height to dp_50, so the bar
     * sits below the status bar.
     */
    private void setNavigationBar() {
        // The cast requires rlTitle's parent to be a ConstraintLayout; any other parent makes it
        // throw ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rlTitle.getLayoutParams();
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.height = (int) getResources().getDimension(R.dimen.dp_50);
        params.setMargins(0, MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0), 0, 0);
        rlTitle.setLayoutParams(params);
        // setNeedinitStatusBar(false) is reached only if the ImmersionBar call succeeds. If that
        // call throws, the exception is dropped and setNeedinitStatusBar(false) is skipped.
        try {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setNeedinitStatusBar(false);
        } catch (Exception e) {

        }
    }

    /**
     * One handler serves six views, dispatched by view id through the ButterKnife binding. The
     * member-list, recording and join branches read meetingEntity directly.
     */
    @OnClick({R.id.top_iv_left_img, R.id.btn_code_copy, R.id.iv_menu, R.id.btn_join, R.id.container_video_count, R.id.container_auth_list})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.container_auth_list:
                Intent listIntent = new Intent(this, MeetingUserListActivity.class);
                // The member list receives the room id under the key "code", while the recording
                // list below receives it under "roomId".
                listIntent.putExtra("code", meetingEntity.getRoomId());
                startActivity(listIntent);
                break;
            case R.id.container_video_count:
                Intent intent = new Intent(this, MeetingVideoListActivity.class);
                intent.putExtra("roomId", meetingEntity.getRoomId());
                startActivity(intent);
                break;
            case R.id.btn_join:
                // Once initData has completed, userEntity cannot be null here. The fallback passes
                // empty strings, which joinMeeting rejects at its name check.
                if (userEntity != null) {
                    joinMeeting(meetingEntity, userEntity.getRealName(), userEntity.getUserId());
                } else {
                    joinMeeting(meetingEntity, "", "");
                }
                break;
            case R.id.btn_code_copy:
                // Copies the code as it is displayed, trimmed, rather than the entity field, so it
                // copies whatever initData put into the view.
                ClipboardUtils.copyText(tvMeetingCode.getText().toString().trim());
                ToastUtils.showShort("已复制会议码到剪切板");
                break;
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.iv_menu:
                showPopupWindow();
                break;
        }
    }

    /**
     * Builds the bottom action menu with share, edit and delete items on the first call, then
     * shows it on every call.
     */
    private void showPopupWindow() {
        if (actionPopup == null) {
            List<String> arrays = new ArrayList<>();
            arrays.add("分享");
            arrays.add("修改");
            arrays.add("删除");
            actionPopup = new CustomPopupWindow.Builder(this)
                    .setAnimationStyle(R.style.BottomDialogAnimation)
                    .setContentView(R.layout.popup_action_narmal)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .builder();
            // The tv_text view in the popup layout only dismisses the popup.
            View cancelView = actionPopup.getItemView(R.id.tv_text);
            cancelView.setOnClickListener(v -> {
                actionPopup.dismiss();
            });
            RecyclerView rvList = (RecyclerView) actionPopup.getItemView(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.addItemDecoration(new SimpleSpaceItemDecoration(SizeUtils.dp2px(1)));
            PopupSimpleListAdapter adapter = new PopupSimpleListAdapter(arrays);
            rvList.setAdapter(adapter);
            // Items are matched by their label text, so renaming a label in the list above also
            // requires changing the matching case below.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                String text = adapter.getItem(position);
                switch (text) {
                    // Delete asks for confirmation first; the request is sent only when OK is
                    // pressed.
                    case "删除":
                        actionPopup.dismiss();
                        showMessageOKCancel(this, "提示", "是否删除该会议", (dialogInterface, i) -> deleteMeeting());
                        break;
                    case "修改":
                        actionPopup.dismiss();
                        editMeeting();
                        break;
                    // Unlike edit and delete, share leaves the popup open while its confirmation
                    // dialog is shown.
                    case "分享":
                        showMessageOKCancel(this, "提示", "分享到其他人", (dialogInterface, i) -> {
                            StringBuilder sb = new StringBuilder();
                            // The invitation always includes the password line, whatever the
                            // anonymity setting. Here anonymity 0 reads as no and any other value
                            // as yes, while initData treats only 1 as yes. The start and end times
                            // are shared as the raw strings from the entity.
                            sb.append(String.format("%s邀请您参加会议\n", userEntity == null ? "" : userEntity.getRealName()))
                                    .append(String.format("会议名称: %s\n", meetingEntity.getRoomName()))
                                    .append(String.format("会议编号: %s\n", meetingEntity.getRoomId()))
                                    .append(String.format("允许匿名: %s\n", meetingEntity.getAnonymous() == 0 ? "否" : "是"))
                                    .append(String.format("会议密码: %s\n", meetingEntity.getRoomPwd()))
                                    .append(String.format("会议开始时间: %s\n", meetingEntity.getValidStartTime()))
                                    .append(String.format("会议结束时间: %s\n", meetingEntity.getValidEndTime()));
                            ShareUtils.sysShare(this, sb.toString());
                        });
                        break;
                }
            });
        }
        actionPopup.showBottom(R.layout.activity_meeting_detail);
    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String result) {

    }

    /**
     * Only request code 4 is handled; results with any other code are ignored, and the loading
     * indicator stays as it is.
     */
    @Override
    public void onReqResult(int requestCode, String result) {
        if (requestCode == 4) {
            hideLoading();
            // A ret above 0 counts as success: the room id goes back to the caller under "code"
            // with RESULT_OK, and the screen closes. A ret of 0 or below shows the raw response
            // text in the toast.
            RespEntity respEntity = GsonUtils.fromJson(result, RespEntity.class);
            if (respEntity.getRet() > 0) {
                ToastUtils.showShort("操作成功!");
                Intent intent = new Intent();
                intent.putExtra("code", meetingEntity.getRoomId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else
                ToastUtils.showShort("操作失败:" + result);
        }
    }

    /**
     * Sends the room id under the key IA_ROOMID. The loading indicator shown here is hidden in
     * onReqResult when a code 4 result arrives.
     */
    private void deleteMeeting() {
        Map<String, Object> params = new HashMap<>();
        params.put("IA_ROOMID", meetingEntity.getRoomId());
        showLoading();
        mPresenter.deleteMeeting(params);
    }

    /**
     * Refuses to edit once the start time has passed, parsing it with dateTimePattern. A start
     * exactly equal to now still opens the editor, because the test is strictly less-than. The
     * entity is passed to MeetingCreateActivity under "meeting".
     */
    private void editMeeting() {
        if (TimeUtils.string2Millis(meetingEntity.getValidStartTime(), dateTimePattern) < TimeUtils.getNowMills()) {
            ToastUtils.showShort("该会议已无法编辑");
            return;
        }
        Intent intent = new Intent(this, MeetingCreateActivity.class);
        intent.putExtra("meeting", meetingEntity);
        startActivity(intent);
    }


    /**
     * 进入会议
     */
    private void joinMeeting(MeetingEntity meetingEntity, String nickname, String username) {
        // The times are parsed again here instead of relying on the button state set in initData,
        // because the screen may have stayed open past the start or the end. A current time equal
        // to either bound passes both checks.
        long startTime = TimeUtils.string2Millis(meetingEntity.getValidStartTime());
        long endTime = TimeUtils.string2Millis(meetingEntity.getValidEndTime());
        if (startTime > TimeUtils.getNowMills()) {
            showMessage("会议尚未开始，不能进入");
            return;
        }
        if (endTime < TimeUtils.getNowMills()) {
            showMessage("会议已经结束");
            return;
        }
        // The checks run in the order time, room id, name, and the first one that fails shows its
        // message and starts nothing. A room id of 0 or below counts as missing.
        if (meetingEntity.getRoomId() <= 0) {
            ToastUtils.showShort("会议号不能为空");
            return;
        }
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort("名称不能为空");
            return;
        }
        // username receives the userId passed in by onViewClick, nickname receives the real name,
        // and userpass always receives the Constant.MEETING_PWD value rather than a per-user
        // value.
        StartMeeting startMeeting = new StartMeeting();
        MeetingInfo info = new MeetingInfo();
        info.head = "activemeeting";
        info.serverUTF8 = 0;
        info.username = username;
        info.userpass = Constant.MEETING_PWD;
        info.nickname = nickname;

        info.isAnonymous = meetingEntity.getAnonymous();
        info.srvIP = System.getProperty("cloud.mcuHost", BuildConfig.MCU_URL);
        info.roomId = meetingEntity.getRoomId();
        // Anonymous meetings join with their own room password; all other meetings use a fixed
        // password.
        if (meetingEntity.getAnonymous() == 1) {
            info.roompass = meetingEntity.getRoomPwd();
        } else {
            info.roompass = "123456";
        }
        startMeeting.start(this, info);
        // passwords in info are kept out of the log
        LogUtils.d("info---------------->" + info.roomId);
    }
}
