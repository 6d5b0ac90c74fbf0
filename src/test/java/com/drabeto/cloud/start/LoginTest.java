package com.drabeto.cloud.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.HkyzDialog;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.captcha.Captcha;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {
    private static final String PHONE = "13500000001";
    private static final String H5_HOME = "http://127.0.0.1/h5/#/home";

    @Before
    public void seed() {
        if (server.user(PHONE) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", PHONE);
            user.addProperty("phonenumber", PHONE);
            user.addProperty("password", "pass123");
            user.addProperty("unionId", "wx-union-1");
            user.addProperty("nickName", "张工");
            server.addUser(user);
        }
        server.setData("app/home/login/success/toH5", new JsonPrimitive(H5_HOME));
    }

    /** The chooser's buttons open the form in the mode they name. */
    private LoginActivityNew form(int loginType) {
        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class).setup().get();
        click(chooser.findViewById(loginType == 0 ? R.id.lly_login_other : R.id.btn_login_pwd));
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivityNew.class, intent).setup().get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void assertHome(LoginActivityNew form) {
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals("com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity", home.getComponent().getClassName());
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        assertEquals(H5_HOME + "?token=" + token, home.getStringExtra("webUrl"));
        assertEquals(PHONE, MMKVUtil.getInstance().getUserInfo().getPhonenumber());
        assertTrue(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
    }

    /** Slides the captcha piece onto its gap, as a user does. */
    private static void solveCaptcha(Dialog dialog) throws Exception {
        Captcha captcha = dialog.findViewById(R.id.captCha);
        Object puzzle = ((ViewGroup) captcha).getChildAt(0);
        Field gap = puzzle.getClass().getDeclaredField("gapFraction");
        gap.setAccessible(true);
        SeekBar seekBar = (SeekBar) ((ViewGroup) captcha).getChildAt(2);
        seekBar.setProgress(Math.round(gap.getFloat(puzzle) * seekBar.getMax()));
        assertTrue(captcha.check());
    }

    @Test
    public void smsCodeLoginOpensTheHomeAndStoresTokenAndUser() throws Exception {
        LoginActivityNew form = form(0);
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone, PHONE);
        click(form.findViewById(R.id.tvGetYzm));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HkyzDialog);
        solveCaptcha(ShadowDialog.getLatestDialog());
        await(() -> server.lastSmsCode(PHONE) != null);
        type(form, R.id.etYzm, server.lastSmsCode(PHONE));
        later();
        click(form.findViewById(R.id.btLogin));
        assertHome(form);
    }

    @Test
    public void wrongOrEmptyFieldsAreRefusedWithTheAppsMessage() {
        LoginActivityNew form = form(0);
        click(form.findViewById(R.id.tvGetYzm));
        assertEquals("手机号不能为空", lastToast());
        type(form, R.id.etPhone, PHONE);
        type(form, R.id.etYzm, "000000");
        later();
        click(form.findViewById(R.id.btLogin));
        assertEquals("请勾选相关协议", lastToast());
        click(form.findViewById(R.id.ivSelect));
        later();
        click(form.findViewById(R.id.btLogin));
        await(() -> "验证码错误".equals(lastToast()));
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensTheHome() {
        LoginActivityNew form = form(1);
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone2, PHONE);
        type(form, R.id.etMm, "pass123");
        click(form.findViewById(R.id.btLogin));
        assertHome(form);
    }

    @Test
    public void theFourthWrongPasswordOfAnAccountBringsTheCaptcha() {
        LoginActivityNew form = form(1);
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone2, PHONE);
        type(form, R.id.etMm, "wrong99");
        for (int i = 1; i <= 4; i++) {
            later();
            click(form.findViewById(R.id.btLogin));
            int n = i;
            await(() -> MMKVUtil.getInstance().getMmErrorLoginEntity().getPhoneEntities().size() == 1
                    && MMKVUtil.getInstance().getMmErrorLoginEntity().getPhoneEntities().get(0).getNum() == n);
            assertEquals(i == 4, ShadowDialog.getLatestDialog() instanceof HkyzDialog && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void forgotPasswordLeadsBackToTheLoginWhereTheNewPasswordWorks() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13500000002");
        user.addProperty("phonenumber", PHONE);
        user.addProperty("password", "old123");
        server.addUser(user);
        LoginActivityNew form = form(1);
        click(form.findViewById(R.id.tvWjmm));
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        server.user("13500000002").addProperty("password", "new456");  // the reset itself: ForgetPwdTest
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone2, "13500000002");
        type(form, R.id.etMm, "new456");
        later();
        click(form.findViewById(R.id.btLogin));
        assertHome(form);
    }

    /** WeChat (a host) answers the authorisation request with the state it was given. */
    private static void weChatReplies(LoginActivityNew form, String code) throws Exception {
        Field state = LoginActivityNew.class.getDeclaredField("wxAuthState");
        state.setAccessible(true);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = (String) state.get(form);
        assertNotNull(resp.state);
        EventBus.getDefault().post(resp);
    }

    private LoginActivityNew weChatLogin(String code) throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class).setup().get();
        click(chooser.findViewById(R.id.ivSelect));
        click(chooser.findViewById(R.id.btn_login_wechat));
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        LoginActivityNew form = Robolectric.buildActivity(LoginActivityNew.class, intent).setup().get();
        weChatReplies(form, code);
        return form;
    }

    @Test
    public void weChatReplyWithABoundPhoneOpensTheHome() throws Exception {
        server.setData("app/wx/login", JsonObjectOf("{\"unionId\":\"wx-union-1\",\"phoneNumber\":\"" + PHONE + "\"}"));
        assertHome(weChatLogin("wx-code-1"));
    }

    @Test
    public void weChatReplyWithoutAPhoneOpensTheBindPhoneScreen() throws Exception {
        server.setData("app/wx/login", JsonObjectOf("{\"unionId\":\"wx-union-2\",\"phoneNumber\":\"\"}"));
        LoginActivityNew form = weChatLogin("wx-code-2");
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("NewEnter", false));
        assertEquals("wx-union-2", next.getStringExtra("unionId"));
    }

    private static JsonObject JsonObjectOf(String json) {
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }
}
