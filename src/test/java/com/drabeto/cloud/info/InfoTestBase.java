package com.drabeto.cloud.info;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

/** The screens drop a tap that comes soon after the last one (PracticalUtil); the clock restarts with each test, the last tap time doesn't. */
public abstract class InfoTestBase extends AppTest {

    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        Field last = PracticalUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Lets the minimum time between two taps pass. */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    static void user(String phone, String userType) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("userId", phone.substring(phone.length() - 3));
        user.addProperty("userType", userType);
        server.addUser(user);
        loginAs(phone);
    }
}
