/*
 * Tests MyInfoActivity with a verified user and a company in the test server's app/subject store.
 * The personal tab shows the name, the phone and the real-name state. The second tab, titled 企业信息,
 * lists the company label. The second test then empties that store and pulls to refresh the
 * enterprise page, checking that stale content is cleared rather than kept.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My information, as the mine tab's card and the web page's /app/myinfo open it. */
public class MyInfoTest extends AppTest {
    private static final String PHONE = "13700000061";

    @Before
    public void user() {
        verifiedUser(PHONE, "李四", "1");
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void myInformationShowsThePersonalTabAndTheEnterpriseTab() {
        JsonObject company = new JsonObject();
        company.addProperty("label", "筑城建设有限公司");
        server.put("app/subject", company);

        // Built without an intent, so the screen loads the user by itself; the name is therefore
        // awaited.
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        await(() -> shown(activity).contains("李四"));
        assertTrue(shown(activity), shown(activity).contains(PHONE) && shown(activity).contains("已实名"));

        TabLayout tabs = activity.findViewById(R.id.info_tab);
        // Exactly two tabs are expected, and the second must be the enterprise tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals("企业信息", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        await(() -> shown(activity).contains("筑城建设有限公司"));
    }

    @Test
    public void aRefreshThatFindsNoEnterpriseEmptiesTheEnterpriseTab() {
        JsonObject company = new JsonObject();
        company.addProperty("label", "拆迁建设有限公司");
        server.put("app/subject", company);
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.info_tab)).getTabAt(1).select();
        await(() -> shown(activity).contains("拆迁建设有限公司"));

        // Removes every stored company, so the refresh gets an answer that holds none.
        for (JsonObject c : server.records("app/subject")) server.remove("app/subject", c);
        // Fragment index 1 is taken as the enterprise page, matching the tab order. The page's own
        // refresh layout is the one driven.
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        ((CustomRefreshLayout) page.findViewById(R.id.customRefreshLayout)).autoRefresh();
        // Waiting for isRefreshing to turn false marks the end of the reload, so the check after
        // it sees the effect of the empty answer.
        await(() -> !((CustomRefreshLayout) page.findViewById(R.id.customRefreshLayout)).isRefreshing());
        assertFalse(shown(activity), shown(activity).contains("拆迁建设有限公司"));
    }

}
