package com.drabeto.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs on a free port of 127.0.0.1 for each test class,
 * seeded from src/test/resources/seed/app.json, and GetBaseUrlUtil's setting points at it before
 * Robolectric creates the app (BaseApp, from the manifest) for each test. Tests add their own data with
 * server.put / addUser / setData.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        File seed = new File("src/test/resources/seed/app.json");
        server = new BackendServer(0, seed.exists() ? seed.getPath() : null).start();
        System.setProperty("cloud.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Static state of the app that outlives a test: click gates (ButterKnife's re-opens on a looper a test may leave unrun; OnMultiClickListener's runs on the wall clock), the SMS countdown flag, the 401 dialog flag of HttpUtils, the default EventBus (screens a test left open stay subscribed to it). */
    @Before
    public void resetAppState() throws Exception {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.drabeto.cloud.app.utils.PracticalUtil", "lastClickTime", 0L);
        setStatic("com.drabeto.cloud.app.OnMultiClickListener", "lastClickTime", 0L);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("com.drabeto.cloud.app.utils.CountDownTimer", "iscountdown", false);
        setStatic("com.drabeto.cloud.okhttp.HttpUtils", "logoutDialoging", false);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Clicks a view and runs what the click posted (ButterKnife's click guard re-opens on the main looper). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lets the main looper's clock run on (past the app's one-second double-click gates). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The text of the last toast shown, or null. */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? null : texts(toast.getView());
    }

    /** The texts of the visible TextViews (buttons, edits too) under a view, in layout order, joined by " | ". */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t == null || t.length() == 0) t = ((TextView) view).getHint();
            if (t != null && t.length() > 0) sb.append(sb.length() > 0 ? " | " : "").append(t);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** Stores the token and the user of that phone the way the login screen does. */
    protected static UserEntity loginAs(String phone) {
        String token = server.tokenFor(phone);
        JsonObject user = server.user(phone).deepCopy();
        user.remove("password");
        UserEntity entity = new Gson().fromJson(user, UserEntity.class);
        MMKVUtil.getInstance().putValue(Constant.Token, token);
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, entity);
        if (entity.getSubjects() != null && entity.getSubjects().size() > 0)
            MMKVUtil.getInstance().putValue(Constant.SubjectId, entity.getSubjects().get(0).getSubjectId());
        MMKVUtil.getInstance().putValue(Constant.IsLogin, true);
        return entity;
    }

    /** Adds a verified user of that phone, name and type once per stand-in (more fields as name, value pairs) and logs in as it. */
    protected static void verifiedUser(String phone, String realName, String userType, String... fields) {
        if (server.user(phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("phonenumber", phone);
            user.addProperty("realName", realName);
            user.addProperty("realNameStatus", "1");
            user.addProperty("userType", userType);
            for (int i = 0; i + 1 < fields.length; i += 2) user.addProperty(fields[i], fields[i + 1]);
            server.addUser(user);
        }
        loginAs(phone);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies of the stand-in arrive on other threads); at most 5 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 5 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
