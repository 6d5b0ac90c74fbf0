package com.drabeto.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
