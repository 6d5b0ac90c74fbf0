/*
 * Checks that requests made while the stored token is "expired" send the user back to the login
 * chooser. One case goes through the HttpUtils helper and the other through a Retrofit service
 * from the app component. The first case fires two requests and expects a single dialog.
 * Confirming that dialog must start LoginActivitySelect, finish the open screen and store the
 * logged-out flag.
 */
package com.drabeto.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.net.ApiService;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.jess.arms.utils.ArmsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SessionExpiryTest extends AppTest {
    /**
     * Shared no-op callback: the cases watch the dialog and the started activities, not the result
     * handed to the callback.
     */
    private static final HttpUtils.HttpResult IGNORE = new HttpUtils.HttpResult() {
        @Override
        public void onSuccess(int code, String body) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    @Test
    public void twoCallsAnswered401ShowOneDialogThatLeadsToTheLoginChooserAndClosesTheScreens() {
        loginAs("13600000001");
        MMKVUtil.getInstance().putValue(Constant.Token, "expired");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();

        HttpUtils.getBaseDataReturn(screen, new MyOkHttp(), "app/user/info", new ArrayList<>(), IGNORE);
        HttpUtils.getBaseDataReturn(screen, new MyOkHttp(), "app/message/list", new ArrayList<>(), IGNORE);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        later();
        // One shown dialog for two failing calls: the second expiry must not stack another dialog
        // on the first.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录过期，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the chooser start and the finish are recorded
        // before they are read.
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.drabeto.cloud.mvp.ui.login.LoginActivitySelect", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Passing a default of true means this passes only if false was actually written, not
        // merely when the key is absent.
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, true));
    }

    @Test
    public void aRetrofitCallAnswered401AlsoLeadsToTheLoginChooser() {
        MMKVUtil.getInstance().putValue(Constant.Token, "expired");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();

        // The call runs on an io thread with both outcomes ignored; only the dialog it must raise
        // is awaited.
        ArmsUtils.obtainAppComponentFromContext(screen).repositoryManager().obtainRetrofitService(ApiService.class)
                .personalUserInfo().subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.drabeto.cloud.mvp.ui.login.LoginActivitySelect", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
