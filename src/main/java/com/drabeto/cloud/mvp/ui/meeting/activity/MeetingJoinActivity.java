/*
 * Lets a user join an existing meeting by its number. After camera and microphone permissions are
 * confirmed, queryAuthList asks the presenter for the room's authorized users, and the answer
 * comes back through onReqResult with code 2. If the current user's id is in that list,
 * joinMeeting starts the StartMeeting client with the app-wide password and no prompt. Otherwise a
 * dialog asks for the room password and the user joins anonymously. userEntity, meetingCode and
 * authList carry state between these asynchronous steps.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.BuildConfig;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.AuthUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingJoinActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    @BindView(R.id.etMeetingCode)
    EditText etMeetingCode;
    @BindView(R.id.etNickName)
    EditText etNickName;

    /**
     * Cached user set in initData. If it is null, isAlreadyAuth never matches and joinMeeting
     * leaves username unset.
     */
    private UserEntity2 userEntity;
    /**
     * Code captured when the join button is pressed and used for the authorized-user query.
     */
    private String meetingCode;

    /**
     * Authorized users of the most recently queried room, replaced on every successful answer.
     */
    private List<AuthUserEntity> authList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_meeting_join;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMeetingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("加入会议");

        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // The early return leaves the nickname empty, but the user can still type one, because
        // joinMeeting reads the field.
        if (userEntity == null) {
            showMessage("用户信息异常");
            return;
        }

        if (userEntity != null)
            etNickName.setText(userEntity.getRealName());
    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_join})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.btn_join:
                // Captured before the permission check because the query may run later from the
                // onGranted callback.
                meetingCode = this.etMeetingCode.getText().toString().trim();

                checkJoin();
                break;
        }
    }

    private void checkJoin() {
        // The permission request is asynchronous and queryAuthList runs only from onGranted, so
        // the return prevents a second query.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    queryAuthList(meetingCode);
                }
            }, new PermissionUtil.PermissionDenyCallback() {
                @Override
                public void onDenied() {
                    ToastUtils.showShort("权限获取失败");
                }
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

            return;
        }

        queryAuthList(meetingCode);
    }

    private void joinMeeting(boolean isInviteJoin, String invitePass) {
        // Reads the field again instead of using meetingCode, so the text in the box at join time
        // is what gets sent.
        String meetingCode = this.etMeetingCode.getText().toString().trim();
        String name = this.etNickName.getText().toString().trim();

        if (StringUtils.isEmpty(meetingCode)) {
            ToastUtils.showShort("会议号不能为空");
            return;
        }

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("名称不能为空");
            return;
        }


        StartMeeting startMeeting = new StartMeeting();
        MeetingInfo meetingInfo = new MeetingInfo();
        meetingInfo.head = "activemeeting";
        meetingInfo.serverUTF8 = 0;
        if (userEntity != null) {
            meetingInfo.username = userEntity.getUserId();
        }
        meetingInfo.userpass = Constant.MEETING_PWD;
        meetingInfo.nickname = name;
        // Joins through the password dialog are anonymous (1); authorized users join as themselves
        // (0).
        meetingInfo.isAnonymous = isInviteJoin ? 1 : 0;
        meetingInfo.srvIP = System.getProperty("cloud.mcuHost", BuildConfig.MCU_URL);
        // The code must be a decimal int. Text such as "12a" or a value above 2147483647 makes
        // parseInt throw, and the code is refused with a toast.
        try {
            meetingInfo.roomId = Integer.parseInt(meetingCode);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("会议号格式错误");
            return;
        }
        // For authorized users this is Constant.MEETING_PWD; otherwise it is whatever was typed in
        // the dialog, possibly empty.
        meetingInfo.roompass = invitePass;

        // Passwords are left out of the log
        LogUtils.d("info----------->roomId=" + meetingInfo.roomId + ", nickname=" + meetingInfo.nickname);

        startMeeting.start(this, meetingInfo);
    }

    /**
     * Empty, because this screen only joins meetings and never creates them.
     */
    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String result) {

    }

    @Override
    public void onReqResult(int what, String res) {
        // Only request code 2, the authorized-user list, is handled here; hideLoading pairs with
        // the showLoading in queryAuthList.
        switch (what) {
            case 2:
                hideLoading();
                onFetchAuthList(res);
                break;
        }
    }

    private void onFetchAuthList(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int ret = json.getInt("ret");
            // A negative ret means no data. Zero or above goes on to read arr_user, and
            // getJSONArray throws into the catch, which says so too, if that key is absent.
            if (ret < 0) {
                showMessage("未查询到数据");
                return;
            }

            String arrData = json.getJSONArray("arr_user").toString();
            // Gson turns the array into one AuthUserEntity per authorized user.
            authList = GsonUtils.fromJson(arrData, GsonUtils.getListType(AuthUserEntity.class));
            // Authorized users join without a password; others are asked for one
            if (isAlreadyAuth()) {
                joinMeeting(false, Constant.MEETING_PWD);
            } else {
                showInputDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showMessage("未查询到数据");
        }
    }

    private void showInputDialog() {
        final EditText editText = new EditText(this);

        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        // The second setTitle replaces the first, so the dialog shows the password prompt.
        inputDialog.setTitle("请输入消息").setTitle("请输入会议密码")
                .setView(editText)
                .setPositiveButton("加入", (dialog, which) -> {
                    // The typed password is trimmed and may be empty; joinMeeting does not check
                    // it.
                    joinMeeting(true, editText.getText().toString().trim());
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Scans authList for an entry whose user name equals the current user id, with both sides
     * passed through StringUtil.getString first. Null entries are skipped, and a null or empty
     * list or a missing cached user gives false. For example, entries "u1" and "u2" with user id
     * "u2" return true at the second entry.
     */
    private boolean isAlreadyAuth() {
        if (authList == null || authList.size() == 0) {
            return false;
        }

        for (AuthUserEntity entity : authList) {
            if (entity == null) {
                continue;
            }

            if (userEntity == null) {
                continue;
            }

            if (StringUtil.getString(entity.getUserName()).equals(StringUtil.getString(userEntity.getUserId()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sends the room code as IA_ROOMID, and the reply arrives later in onReqResult with code 2.
     * The code is not checked here; the empty and format checks happen only in joinMeeting.
     */
    private void queryAuthList(String roomCode) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("IA_ROOMID", roomCode);
        mPresenter.getAutoUserList(params);
    }
}
