/*
 * Lets a signed-in user start an instant meeting and then enter it. initData loads the cached user
 * from MMKV and prefills the theme and password fields. The start button first makes sure camera
 * and microphone permissions are granted, then createMeeting checks the fields and hands a
 * MeetingCreateParams to the injected MeetingPresenter. The presenter answers through
 * onMeetingCreateResult, which reads the new room number from the JSON "ret" field and, once the
 * user confirms a dialog, passes it to joinMeeting to launch the StartMeeting client. userEntity
 * carries the cached user between these steps and stays null if none was stored.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.BuildConfig;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingFastActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    @BindView(R.id.etMeetingPass)
    EditText etMeetingPass;
    @BindView(R.id.etMeetingTheme)
    EditText etMeetingTheme;
    @BindView(R.id.switchLuzhi)
    SwitchCompat switchLuzhi;


    /**
     * Cached user set in initData; createMeeting copies its fields into the request only when it
     * is non-null, so with no cached user the request goes out without user id or nickname.
     */
    private UserEntity2 userEntity;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_meeting_fast;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the meeting component so the base class receives its mPresenter; if this is
        // skipped the presenter stays null and createMeeting never sends a request, because it
        // checks mPresenter first.
        DaggerMeetingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("快速会议");

        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // The early return skips both prefills below, so the theme and password fields stay empty
        // and createMeeting stops at its empty checks until the user types values.
        if (userEntity == null) {
            ToastUtils.showShort("用户信息异常，请重启App");
            return;
        }

        LogUtils.d("user----------------------->" + GsonUtils.toJson(userEntity));

        if (userEntity != null)
            etMeetingTheme.setText(String.format("%s的快速会议", userEntity.getRealName()));

        // Prefills a fixed default room password, which the user can overwrite before starting.
        etMeetingPass.setText("123456");
    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_fast})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.btn_fast:
                // Both permissions are required. When either is missing, the request runs
                // asynchronously and createMeeting runs only from onGranted, so the return keeps
                // it from also being called right away.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            createMeeting();
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

                    return;
                }
                createMeeting();
                break;
        }
    }

    private void createMeeting() {
        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String pass = this.etMeetingPass.getText().toString().trim();
        String theme = this.etMeetingTheme.getText().toString().trim();

        if (StringUtils.isEmpty(pass)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }

        if (StringUtils.isEmpty(theme)) {
            ToastUtils.showShort("主题不能为空");
            return;
        }

        MeetingCreateParams params = new MeetingCreateParams();
        if (userEntity != null) {
            params.setUSER_ID(userEntity.getUserId());
            params.setUSER_NAME(userEntity.getUserId());
            params.setIA_U_NICKNAME(userEntity.getRealName());
        }

        params.setSTART_VALID_DATE(TimeUtils.getNowString());
        // The room is valid for 30 minutes: 30 * 60 * 1000 = 1,800,000 ms is added to the current
        // time, so a start of 10:00:00 gives an end of 10:30:00. Both times use TimeUtils' default
        // format.
        params.setEND_VALID_DATE(TimeUtils.millis2String(TimeUtils.getNowMills() + 30 * 60 * 1000));
        params.setIA_ROOMNAME(theme);
        params.setIA_R_REMARK("快速会议");
        params.setIA_R_ANONYMOUS("1");
        params.setIA_R_PWD_NORMAL(pass);
        // The recording switch sets two flags to the same "1" or "0".
        params.setIA_IS_AUTO_REC(this.switchLuzhi.isChecked() ? "1" : "0");
        params.setIA_AUTOMATIC_RECORDING(this.switchLuzhi.isChecked() ? "1" : "0");

        // showLoading here pairs with the hideLoading at the top of onMeetingCreateResult.
        if (mPresenter != null) {
            showLoading();
            mPresenter.createMeeting(params);
        }
    }

    /**
     * Empty on this screen, since meeting creation reports back through onMeetingCreateResult.
     */
    @Override
    public void onReqResult(int what, String res) {

    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String result) {
        hideLoading();

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A positive "ret" is taken as the new room number, and zero or below counts as
            // failure. If the key is missing or the body is not JSON, getInt throws into the catch
            // below, which prints the stack trace and reports the failure.
            int ret = jsonObject.getInt("ret");
            if (ret > 0) {
                showMessage("创建成功");
                // Joining reuses the params that were sent, so the nickname, user id and password
                // match the created room. For example, a ret of 12345 becomes the room id "12345".
                showMessageOKCancel(this, "提示", "现在进入会议: " + ret, (dialog, which) ->
                        joinMeeting(String.valueOf(ret), params.getIA_U_NICKNAME(), params.getUSER_ID(), params.getIA_R_PWD_NORMAL()));
            } else {
                showMessage("会议创建失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage("会议创建失败");
        }
    }

    /**
     * roomId must parse as an int. Coming from onMeetingCreateResult it is always a positive ret,
     * so parseInt succeeds.
     */
    private void joinMeeting(String roomId, String nickName, String userId, String roomPass) {
        if (StringUtils.isEmpty(roomId)) {
            ToastUtils.showShort("会议号不能为空");
            return;
        }

        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.showShort("名称不能为空");
            return;
        }

        StartMeeting startMeeting = new StartMeeting();
        MeetingInfo meetingInfo = new MeetingInfo();
        meetingInfo.head = "activemeeting";
        meetingInfo.serverUTF8 = 0;
        meetingInfo.username = userId;
        // The account password is the app-wide Constant.MEETING_PWD, separate from roomPass, which
        // is the room's own password.
        meetingInfo.userpass = Constant.MEETING_PWD;
        meetingInfo.nickname = nickName;
        // Joins from this screen are always anonymous.
        meetingInfo.isAnonymous = 1;
        meetingInfo.srvIP = System.getProperty("cloud.mcuHost", BuildConfig.MCU_URL);
        meetingInfo.roomId = Integer.parseInt(roomId);
        meetingInfo.roompass = roomPass;
        startMeeting.start(this, meetingInfo);

        // Passwords are left out of the log
        LogUtils.d("meetingInfo: roomId=" + meetingInfo.roomId + ", nickname=" + meetingInfo.nickname);
    }
}
