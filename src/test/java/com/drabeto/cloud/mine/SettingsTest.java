package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out. */
public class SettingsTest extends AppTest {
    private static final String PHONE = "13700000061";

    @Before
    public void user() {
        if (server.user(PHONE) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", PHONE);
            user.addProperty("phonenumber", PHONE);
            user.addProperty("realName", "李四");
            user.addProperty("realNameStatus", "1");
            user.addProperty("userType", "1");
            server.addUser(user);
        }
        loginAs(PHONE);
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void logOutAsksThenEndsTheSessionAndOpensTheLogin() {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        later();
        activity.findViewById(R.id.setting_tv_login_out).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定退出登录吗"));
        dialog.findViewById(R.id.dialog_hint_sure).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(LoginActivityNew.class.getName(), next[0].getComponent().getClassName());
        assertEquals("退出成功", lastToast());
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
        assertEquals(401, com.google.gson.JsonParser.parseString(get("app/user/info", token)).getAsJsonObject().get("code").getAsInt());
    }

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
