package com.drabeto.cloud.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My companies: the linked and the created ones, as the mine tab and the web page's /app/businesslist open them. */
public class MyCompaniesTest extends AppTest {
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
    public void myCompaniesListsTheLinkedAndTheCreatedOnes() {
        JsonObject created = new JsonObject();
        created.addProperty("name", "新建工程有限公司");
        created.addProperty("status", "0");
        server.put("app/subject", created);
        JsonObject linked = new JsonObject();
        linked.addProperty("name", "关联劳务有限公司");
        linked.addProperty("auditStatus", "1");
        linked.add("userId", server.user(PHONE).get("userId"));
        server.put("app/subject/v1/conn", linked);

        BusinessListActivity activity = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        await(() -> shown(activity).contains("关联劳务有限公司"));
        assertTrue(shown(activity).contains("审核通过"));
        ((TabLayout) activity.findViewById(R.id.business_list_tab)).getTabAt(1).select();
        await(() -> shown(activity).contains("新建工程有限公司"));
        assertTrue(shown(activity).contains("审核中"));
    }
}
