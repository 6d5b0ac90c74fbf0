package com.drabeto.cloud.info;

import com.drabeto.cloud.AppTest;
import com.google.gson.JsonObject;

/** Tests of the information and message tabs: a user of the given type, logged in. */
public abstract class InfoTestBase extends AppTest {

    static void user(String phone, String userType) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("userId", phone.substring(phone.length() - 3));
        user.addProperty("userType", userType);
        server.addUser(user);
        loginAs(phone);
    }
}
