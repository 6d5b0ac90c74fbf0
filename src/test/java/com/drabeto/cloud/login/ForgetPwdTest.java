package com.drabeto.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ForgetPwdTest extends AppTest {
    private static final String PHONE = "13700000001";

    @Test
    public void phonePictureCodeSmsCodeAndNewPasswordResetThePassword() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", PHONE);
        user.addProperty("password", "old123");
        server.addUser(user);
        server.setData("code", JsonParser.parseString("{\"uuid\":\"u-1\",\"img\":\"\"}"));

        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.forget_ed_phone)).setText(PHONE);
        activity.findViewById(R.id.forget_tv_get_code).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof VerCodeDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_ver_code_ed_code)).setText("ab12");
        dialog.findViewById(R.id.dialog_ver_code_btn_confirm).performClick();
        await(() -> server.lastSmsCode(PHONE) != null && "获取短信验证码成功".equals(lastToast()));

        ((EditText) activity.findViewById(R.id.forget_ed_sms_code)).setText(server.lastSmsCode(PHONE));
        ((EditText) activity.findViewById(R.id.forget_ed_pwd)).setText("new456");
        later();
        activity.findViewById(R.id.forget_btn_sure).performClick();
        await(activity::isFinishing);

        assertEquals("密码修改成功", lastToast());
        assertEquals("new456", server.user(PHONE).get("password").getAsString());
    }

    @Test
    public void aShortPasswordIsRefused() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.forget_ed_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.forget_ed_sms_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.forget_ed_pwd)).setText("12345");
        activity.findViewById(R.id.forget_btn_sure).performClick();
        assertEquals("请输入至少6位新密码", lastToast());
        assertTrue(!activity.isFinishing());
    }
}
