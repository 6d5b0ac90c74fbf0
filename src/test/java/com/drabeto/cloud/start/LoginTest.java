/*
 * Tests the login screens against the test server. The cases are SMS code login behind a slider
 * captcha, refused inputs, password login, the captcha after repeated wrong passwords, login after
 * a password reset, and WeChat login for bound and unbound users. Forms are opened from the
 * chooser screen through the intent it starts. Success is checked by assertHome: it expects the
 * web home URL staged on app/home/login/success/toH5 with the stored token appended, the stored
 * phonenumber, and the login flag set. For WeChat, a package signed with WECHAT_CERT is installed,
 * and the reply is built by hand as an intent to the app's reply activity.
 */
package com.drabeto.cloud.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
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
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {
    private static final String PHONE = "13500000001";
    /**
     * The staged home URL: after login the form opens it as H5_HOME + "?token=" + the stored
     * token.
     */
    private static final String H5_HOME = "http://127.0.0.1/h5/#/home";

    @Before
    public void seed() {
        // Adds the user only when the server does not have it yet, so running this before every
        // test adds no duplicate.
        if (server.user(PHONE) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", PHONE);
            user.addProperty("phonenumber", PHONE);
            user.addProperty("password", "pass123");
            // The bound WeChat test replies with this same value as its code and ends logged in as
            // this user.
            user.addProperty("unionId", "wx-union-1");
            user.addProperty("nickName", "张工");
            server.addUser(user);
        }
        // Staged again before each test, so every test finds the home URL assertHome expects.
        server.setData("app/home/login/success/toH5", new JsonPrimitive(H5_HOME));
    }

    /** The chooser's buttons open the form in the mode they name. */
    private LoginActivityNew form(int loginType) {
        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class).setup().get();
        // Mode 0 clicks lly_login_other, and any other value clicks the password button; the form
        // then opens from the chooser's started intent.
        click(chooser.findViewById(loginType == 0 ? R.id.lly_login_other : R.id.btn_login_pwd));
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivityNew.class, intent).setup().get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void assertHome(LoginActivityNew form, String phone) {
        // Login finishes in the background, so the first started activity is waited for before it
        // is taken.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals("com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity", home.getComponent().getClassName());
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        assertEquals(H5_HOME + "?token=" + token, home.getStringExtra("webUrl"));
        // The stored user's phonenumber is compared, not the phone the user typed.
        assertEquals(phone, MMKVUtil.getInstance().getUserInfo().getPhonenumber());
        assertTrue(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
    }

    /** Slides the captcha piece onto its gap, as a user does. */
    private static void solveCaptcha(Dialog dialog) throws Exception {
        // The puzzle is the captcha's first child and the seek bar its third; gapFraction is
        // private, so it is read by reflection.
        Captcha captcha = dialog.findViewById(R.id.captCha);
        Object puzzle = ((ViewGroup) captcha).getChildAt(0);
        Field gap = puzzle.getClass().getDeclaredField("gapFraction");
        gap.setAccessible(true);
        SeekBar seekBar = (SeekBar) ((ViewGroup) captcha).getChildAt(2);
        // Sets the slider to the gap's share of its range, e.g. gap 0.4 and max 100 give progress
        // 40, and check() must accept it.
        seekBar.setProgress(Math.round(gap.getFloat(puzzle) * seekBar.getMax()));
        assertTrue(captcha.check());
    }

    @Test
    public void smsCodeLoginOpensTheHomeAndStoresTokenAndUser() throws Exception {
        LoginActivityNew form = form(0);
        // The agreement is ticked first, so the login is not refused for it.
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone, PHONE);
        click(form.findViewById(R.id.tvGetYzm));
        // Asking for a code opens the slider captcha first; the SMS code is sent only once it is
        // solved.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HkyzDialog);
        solveCaptcha(ShadowDialog.getLatestDialog());
        await(() -> server.lastSmsCode(PHONE) != null);
        // The code is read from what the server recorded as sent to this phone.
        type(form, R.id.etYzm, server.lastSmsCode(PHONE));
        later();
        click(form.findViewById(R.id.btLogin));
        assertHome(form, PHONE);
    }

    @Test
    public void wrongOrEmptyFieldsAreRefusedWithTheAppsMessage() {
        LoginActivityNew form = form(0);
        click(form.findViewById(R.id.tvGetYzm));
        // Refusals come in the form's order: the empty phone is caught when asking for a code,
        // before any request.
        assertEquals("手机号不能为空", lastToast());
        type(form, R.id.etPhone, PHONE);
        type(form, R.id.etYzm, "000000");
        later();
        click(form.findViewById(R.id.btLogin));
        // A filled code without the agreement ticked is refused before reaching the server.
        assertEquals("请勾选相关协议", lastToast());
        click(form.findViewById(R.id.ivSelect));
        later();
        click(form.findViewById(R.id.btLogin));
        // With the agreement ticked, the made-up code "000000" reaches the server and is refused
        // there.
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
        assertHome(form, PHONE);
    }

    @Test
    public void theFourthWrongPasswordOfAnAccountBringsTheCaptcha() {
        LoginActivityNew form = form(1);
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone2, PHONE);
        type(form, R.id.etMm, "wrong99");
        // Each failed login raises this phone's error count in MMKV; the loop waits for the count
        // to equal the attempt number.
        for (int i = 1; i <= 4; i++) {
            later();
            click(form.findViewById(R.id.btLogin));
            // The lambda needs an effectively final copy of i.
            int n = i;
            await(() -> MMKVUtil.getInstance().getMmErrorLoginEntity().getPhoneEntities().size() == 1
                    && MMKVUtil.getInstance().getMmErrorLoginEntity().getPhoneEntities().get(0).getNum() == n);
            // The captcha dialog is shown only after the fourth failure; attempts 1 to 3 must show
            // none.
            assertEquals(i == 4, ShadowDialog.getLatestDialog() instanceof HkyzDialog && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void forgotPasswordLeadsBackToTheLoginWhereTheNewPasswordWorks() {
        // The login phone is 13500000002, but its phonenumber is PHONE, so assertHome checks PHONE
        // as the stored number.
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13500000002");
        user.addProperty("phonenumber", PHONE);
        user.addProperty("password", "old123");
        server.addUser(user);
        LoginActivityNew form = form(1);
        // The forgot-password link only needs to start ForgetPwdActivity here.
        click(form.findViewById(R.id.tvWjmm));
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        server.user("13500000002").addProperty("password", "new456");  // the reset itself: ForgetPwdTest
        click(form.findViewById(R.id.ivSelect));
        type(form, R.id.etPhone2, "13500000002");
        type(form, R.id.etMm, "new456");
        later();
        click(form.findViewById(R.id.btLogin));
        assertHome(form, PHONE);
    }

    /** The signing certificate of the WeChat app, which its SDK checks before it sends WeChat a request. */
    private static final String WECHAT_CERT =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112"
            + "3010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63"
            + "656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154"
            + "656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e"
            + "0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30"
            + "0906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e313530"
            + "33060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e"
            + "742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902"
            + "818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86d"
            + "af56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32"
            + "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481a"
            + "ac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389"
            + "a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** With WeChat installed, the login chooser's WeChat button opens the form, which sends WeChat its request. */
    private LoginActivityNew weChatLogin() {
        // Installing a package named like WeChat and signed with WECHAT_CERT makes the WeChat SDK
        // see it as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class).setup().get();
        // The chooser needs the agreement ticked before its WeChat button goes on to the form.
        click(chooser.findViewById(R.id.ivSelect));
        later();
        click(chooser.findViewById(R.id.btn_login_wechat));
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivityNew.class, intent).setup().get();
    }

    /**
     * WeChat (a host) answers the request it was sent: it starts the app's reply activity with a code and the
     * request's state, signed the way the SDK checks.
     */
    private static void weChatReplies(LoginActivityNew form, String code) {
        // The request the form sent must be addressed to the WeChat package; its extras carry the
        // state.
        Intent sent = shadowOf(form).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The reply's state is copied from the sent request, so it matches what the form asked
        // with.
        resp.state = new SendAuth.Req(sent.getExtras()).state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The message content names the app id from Constant.WX_APP_ID, and the checksum extra is
        // computed from that content, the SDK version and the package.
        String content = "weixin://sendresp?appid=" + Constant.WX_APP_ID;
        Intent reply = new Intent(form, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // The reply activity hands the response on and finishes within setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
    }

    @Test
    public void weChatLoginOfABoundUserOpensTheHome() {
        LoginActivityNew form = weChatLogin();
        // The reply code equals the seeded user's unionId, and the form goes straight to the home
        // as PHONE.
        weChatReplies(form, "wx-union-1");
        assertHome(form, PHONE);
    }

    /** A WeChat user without a phone binds one by SMS login on the screen that opens; next time WeChat goes straight in. */
    @Test
    public void weChatLoginWithoutAPhoneBindsOneAndTheNextWeChatLoginGoesIn() throws Exception {
        // The new user has a phone but no unionId, so code "wx-union-2" leads to no bound user.
        String phone = "13500000005";
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("phonenumber", phone);
        server.addUser(user);
        LoginActivityNew form = weChatLogin();
        weChatReplies(form, "wx-union-2");
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        // An unbound WeChat login opens the SMS login screen, with a toast saying no phone is
        // bound.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("未绑定手机号，请使用短信验证码登录", lastToast());

        // The controller is kept so the bind screen can be paused, stopped and destroyed before
        // the second WeChat round.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, next).setup();
        LoginActivity bind = screen.get();
        type(bind, R.id.code_login_ed_phone, phone);
        click(bind.findViewById(R.id.code_login_iv_select));
        later();
        click(bind.findViewById(R.id.code_login_tv_get_code));
        solveCaptcha(ShadowDialog.getLatestDialog());
        await(() -> server.lastSmsCode(phone) != null);
        type(bind, R.id.code_login_ed_sms_code, server.lastSmsCode(phone));
        later();
        click(bind.findViewById(R.id.code_login_btn_login));
        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // Binding by SMS login goes to MainActivity and finishes the bind screen.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        screen.pause().stop().destroy();

        LoginActivityNew again = weChatLogin();
        weChatReplies(again, "wx-union-2");
        // The same code now logs straight in as the bound phone, so the SMS login linked it to
        // this user.
        assertHome(again, phone);
    }
}
