/*
 * Tests SettingActivity against the test server, with a user whose password is set in setup. Log
 * out and deregister each confirm through a hint dialog. Each must then open the login screen,
 * clear the stored IsLogin flag and make the old token answer code 401 on app/user/info. After
 * deregistering, the login screen must also refuse the old password. The update test seeds a newer
 * forced version and follows the dialog's confirm button into DownAPKService. Another test checks
 * that the password row opens ForgetPwdActivity in Modify mode and that the agreement rows open
 * the web screen with Constant URLs.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.dialog.UpApkDialog;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.app.utils.DownAPKService;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings: update check, password, agreements, log out, deregister. */
public class SettingsTest extends AppTest {
    private static final String PHONE = "13700000061";

    @Before
    public void user() {
        verifiedUser(PHONE, "李四", "1", "password", "pass123");
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void logOutAsksThenEndsTheSessionAndOpensTheLogin() {
        // The token is read before the screen opens, so it can be tried against the server after
        // the session ends.
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        later();
        activity.findViewById(R.id.setting_tv_login_out).performClick();
        idle();
        // The latest dialog is the confirm dialog just shown; its decor view is searched for the
        // question and the sure button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定退出登录吗"));
        dialog.findViewById(R.id.dialog_hint_sure).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(LoginActivityNew.class.getName(), next[0].getComponent().getClassName());
        assertEquals("退出成功", lastToast());
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
        // A raw request with the old token must get body code 401, which shows the session ended
        // on the server and not only in local storage.
        assertEquals(401, com.google.gson.JsonParser.parseString(get("app/user/info", token)).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseUpgradeStartsTheDownload() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // forceUpdate 1 goes with the later check that the dialog cannot be cancelled. The apkUrl
        // points at the test server.
        server.setData("app/version/newest", com.google.gson.JsonParser.parseString(
                "{\"newVersion\":\"9.9.9\",\"newCode\":999,\"apkUrl\":\"" + server.baseUrl() + "files/app.apk\",\"forceUpdate\":1}"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.setting_tv_version));
        // The version check answers asynchronously, so the dialog is awaited by its type.
        await(() -> ShadowDialog.getLatestDialog() instanceof UpApkDialog);
        UpApkDialog dialog = (UpApkDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 9.9.9", ((android.widget.TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog.getTvQueDing());
        // Confirming starts a service, not an activity, and the version from the server travels in
        // its intent.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), download.getComponent().getClassName());
        assertEquals("9.9.9", download.getStringExtra("newVersion"));
    }

    @Test
    public void passwordAndAgreementsOpenTheirScreens() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        later();
        click(activity.findViewById(R.id.setting_ll_pwd));
        Intent pwd = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The screen handles both forgotten and changed passwords; the extra type "Modify" selects
        // the change mode.
        assertEquals("Modify", pwd.getStringExtra("type"));
        ForgetPwdActivity change = Robolectric.buildActivity(ForgetPwdActivity.class, pwd).setup().get();
        ((EditText) change.findViewById(R.id.forget_ed_phone)).setText(PHONE);
        later();
        click(change.findViewById(R.id.forget_tv_get_code));
        await(() -> ShadowDialog.getLatestDialog() instanceof VerCodeDialog);  // the picture code: ForgetPwdTest

        // Each agreement row opens the web screen with its fixed Constant URL; only the first
        // row's title is checked.
        click(activity.findViewById(R.id.LLYhxy));
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("用户协议", terms.getStringExtra("webTitle"));
        assertEquals(Constant.Yhxy, terms.getStringExtra("webUrl"));
        click(activity.findViewById(R.id.LLYszc));
        assertEquals(Constant.Yszc, shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));
    }

    /** After deregistering, the login screen that opens refuses the account's password. */
    @Test
    public void deregisterAsksThenRemovesTheAccountAndOpensTheLogin() {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        later();
        click(activity.findViewById(R.id.tvZx));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("是否注销该用户"));
        dialog.findViewById(R.id.dialog_hint_sure).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(LoginActivityNew.class.getName(), next[0].getComponent().getClassName());
        assertEquals("注销成功", lastToast());
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
        assertEquals(401, com.google.gson.JsonParser.parseString(get("app/user/info", token)).getAsJsonObject().get("code").getAsInt());

        // The login screen is built from the intent that the settings screen started. After the
        // two clicks, the phone and the password set in setup are typed in.
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class, next[0]).setup().get();
        click(login.findViewById(R.id.tvQhdl));
        click(login.findViewById(R.id.ivSelect));
        ((EditText) login.findViewById(R.id.etPhone2)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etMm)).setText("pass123");
        later();
        click(login.findViewById(R.id.btLogin));
        await(() -> "用户名或密码错误".equals(lastToast()));
        // No screen may start after the refused login.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Plain HTTP GET that bypasses the app's client and sends the token raw in the Authorization
     * header. Callers read the code from the JSON body; an HTTP error status would throw from
     * getInputStream and, like any IOException, fail the test.
     */
    private static String get(String path, String token) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", token);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
