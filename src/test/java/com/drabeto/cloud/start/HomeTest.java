/*
 * Tests where the app goes on start and after logout, and the update dialog on the home screen.
 * The splash screen is given window focus, and the test waits for the first activity it starts. A
 * logged-in user is routed to MainActivity. After logout from the web home, a new start leads to
 * LoginActivityNew. A newer version staged on app/version/newest brings up UpApkDialog, whose
 * confirm button starts the download service and then shows progress events.
 */
package com.drabeto.cloud.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.UpApkDialog;
import com.drabeto.cloud.app.event.ApkDownLoadEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.WelcomeActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {
    private static final String PHONE = "13400000001";

    @org.junit.BeforeClass
    public static void verifiedUser() {
        // Adds the user once before all tests of the class, rather than before each; every test
        // logs in as this phone.
        server.addUser(com.google.gson.JsonParser.parseString("{\"phone\":\"" + PHONE + "\",\"userType\":\"2\"}").getAsJsonObject());
    }

    private static Intent launch(WelcomeActivityNew splash) {
        // The splash is started by giving it window focus. peekNextStartedActivity polls without
        // taking the intent, and the intent is taken only once it is there.
        splash.onWindowFocusChanged(true);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void alreadyLoggedInTheStartOpensTheHome() {
        loginAs(PHONE);
        Intent next = launch(Robolectric.buildActivity(WelcomeActivityNew.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogThenTheDownloadProgress() {
        loginAs(PHONE);
        // The staged version 9.9.9 with code 999 is newer than the app, and forceUpdate is 0.
        server.setData("app/version/newest", JsonParser.parseString(
                "{\"newVersion\":\"9.9.9\",\"newCode\":999,\"apkUrl\":\"" + server.baseUrl() + "files/app.apk\",\"forceUpdate\":0,\"description\":\"修复问题\"}"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check finishes after setup, so the test waits until an UpApkDialog is among
        // the shown dialogs and then takes the first one.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpApkDialog));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpApkDialog).findFirst().get();
        assertEquals("发现新版本 9.9.9", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        click(dialog.findViewById(R.id.tvQueDing));
        Intent download = shadowOf(home).getNextStartedService();
        assertEquals("com.drabeto.cloud.app.utils.DownAPKService", download.getComponent().getClassName());
        // The download service receives the staged APK URL in the "apk_url" extra.
        assertEquals(server.baseUrl() + "files/app.apk", download.getStringExtra("apk_url"));
        // A progress event posted with "50.00%" must appear on the same confirm button as "下载中
        // 50.00%" once the looper runs.
        new ApkDownLoadEvent("50.00%").post();
        idle();
        assertEquals("下载中 50.00%", ((TextView) dialog.findViewById(R.id.tvQueDing)).getText().toString());
    }

    @Test
    public void logOutFromTheHomeLeadsToTheLoginChooserAndARelaunchStartsAtLogin() {
        loginAs(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VertexCloundWebActivity.class)
                .putExtra("webUrl", "http://127.0.0.1/h5/#/home").putExtra("isWork", false);
        VertexCloundWebActivity home = Robolectric.buildActivity(VertexCloundWebActivity.class, intent).setup().get();
        // Logout goes through the web home's route, the way the page would trigger it.
        home.toActivity("/app/loginout", "");
        idle();
        assertEquals(LoginActivitySelect.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The default true makes the check fail if the login flag were removed rather than set to
        // false.
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, true));

        Intent next = launch(Robolectric.buildActivity(WelcomeActivityNew.class).setup().get());
        // With the login flag false, a new start leads to the login form, not the home.
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
    }
}
