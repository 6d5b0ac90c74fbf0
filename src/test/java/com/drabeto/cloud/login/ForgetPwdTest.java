/*
 * Drives the forgotten-password flow in Robolectric against the server field inherited from
 * AppTest. A user with a known phone is seeded, and the screen is reached through the login
 * chooser and the password form. The picture-code dialog then gates the SMS code. pictureCodeShown
 * must run first in a case, because it stores the shown dialog in the dialog field that
 * confirmPictureCode and the later checks read. The short-password case builds the screen directly
 * and checks a refusal made on the click itself, before any request.
 */
package com.drabeto.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ForgetPwdTest extends AppTest {
    /**
     * Seeded once and reused by every case in this class; the server's SMS code is also looked up
     * by this number.
     */
    private static final String PHONE = "13700000001";
    private Dialog dialog;

    /** The login chooser's password form: its 忘记密码 link opens the screen; get-code shows the picture code. */
    private ForgetPwdActivity pictureCodeShown() {
        // Adds the user only when the server has none for this phone, so several cases running
        // against the same server do not add the phone twice.
        if (server.user(PHONE) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", PHONE);
            user.addProperty("password", "old123");
            server.addUser(user);
        }
        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class).setup().get();
        click(chooser.findViewById(R.id.btn_login_pwd));
        // Each screen is built from the intent its predecessor started, read from the shadow, so
        // the forget screen gets the same extras the real navigation passes.
        LoginActivityNew form = Robolectric.buildActivity(LoginActivityNew.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        click(form.findViewById(R.id.tvWjmm));
        Intent intent = shadowOf(form).getNextStartedActivity();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.forget_ed_phone)).setText(PHONE);
        later();
        activity.findViewById(R.id.forget_tv_get_code).performClick();
        // The picture code arrives asynchronously, so this polls until the latest dialog is a
        // VerCodeDialog rather than asserting right after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof VerCodeDialog);
        dialog = ShadowDialog.getLatestDialog();
        return activity;
    }

    private void confirmPictureCode(String code) {
        ((EditText) dialog.findViewById(R.id.dialog_ver_code_ed_code)).setText(code);
        click(dialog.findViewById(R.id.dialog_ver_code_btn_confirm));
    }

    @Test
    public void phonePictureCodeSmsCodeAndNewPasswordResetThePassword() {
        ForgetPwdActivity activity = pictureCodeShown();
        ImageView picture = dialog.findViewById(R.id.dialog_ver_code_iv_img);
        // A width of 100 shows that the picture from the server was decoded into a bitmap and set
        // on the image view.
        assertEquals(100, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        confirmPictureCode(server.lastPictureCode());
        // Both conditions are needed: the server must have issued the SMS code and the screen must
        // have reported success before the code can be typed in.
        await(() -> server.lastSmsCode(PHONE) != null && "获取短信验证码成功".equals(lastToast()));

        ((EditText) activity.findViewById(R.id.forget_ed_sms_code)).setText(server.lastSmsCode(PHONE));
        ((EditText) activity.findViewById(R.id.forget_ed_pwd)).setText("new456");
        later();
        activity.findViewById(R.id.forget_btn_sure).performClick();
        // Finishing is the signal that the reset request completed; the toast and the stored
        // password are checked only after it.
        await(activity::isFinishing);

        assertEquals("密码修改成功", lastToast());
        assertEquals("new456", server.user(PHONE).get("password").getAsString());
    }

    /** Tapping the picture brings a new code and the old one no longer counts; a wrong code sends no SMS. */
    @Test
    public void aNewPictureReplacesTheOldCodeAndAWrongCodeIsRefused() {
        ForgetPwdActivity activity = pictureCodeShown();
        String old = server.lastPictureCode();
        ImageView picture = dialog.findViewById(R.id.dialog_ver_code_iv_img);
        // Kept as an identity reference: a different drawable object is how the test knows the new
        // picture has loaded.
        Object before = picture.getDrawable();
        click(dialog.findViewById(R.id.llImg));
        await(() -> picture.getDrawable() != before);
        // When the refreshed code happens to equal the old one ignoring case, the old code is
        // still valid, so the wrong-code check is skipped.
        if (!old.equalsIgnoreCase(server.lastPictureCode())) {
            confirmPictureCode(old);
            await(() -> "验证码错误".equals(lastToast()));
            assertNull(server.lastSmsCode(PHONE));
        }

        later();
        activity.findViewById(R.id.forget_tv_get_code).performClick();
        // The second condition rejects the dialog already on screen, so this waits for the new one
        // opened by this click.
        await(() -> ShadowDialog.getLatestDialog() instanceof VerCodeDialog && ShadowDialog.getLatestDialog() != dialog);
        dialog = ShadowDialog.getLatestDialog();
        // Upper-casing the issued code expects the check to ignore case.
        confirmPictureCode(server.lastPictureCode().toUpperCase());
        await(() -> server.lastSmsCode(PHONE) != null && "获取短信验证码成功".equals(lastToast()));
    }

    @Test
    public void aShortPasswordIsRefused() {
        // Built with no intent and no server round trip: the length check is expected to refuse on
        // the click itself, so the toast is asserted without waiting.
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.forget_ed_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.forget_ed_sms_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.forget_ed_pwd)).setText("12345");
        // Five characters is one short of the six the refusal asks for, and the screen must stay
        // open.
        activity.findViewById(R.id.forget_btn_sure).performClick();
        assertEquals("请输入至少6位新密码", lastToast());
        assertTrue(!activity.isFinishing());
    }
}
