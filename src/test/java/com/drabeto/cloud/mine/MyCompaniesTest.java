/*
 * Tests the company screens reached from the mine tab: BusinessListActivity with its linked and
 * created tabs, and AuditResultActivity for a rejected company. Companies are put straight into
 * the test server's app/subject and app/subject/v1/conn stores. The list is opened with the intent
 * that the mine tab's row starts, and checks run on the text of the whole window. The rejected
 * case builds its entity from JSON and passes it as an extra, then follows the re-apply button
 * into CreateBusinessActivity.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.ui.mine.business.AuditResultActivity;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.business.CreateBusinessActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My companies: the linked and the created ones, as the company user's mine tab (企业信息) opens them. */
public class MyCompaniesTest extends AppTest {
    private static final String PHONE = "13700000061";

    @Before
    public void user() {
        verifiedUser(PHONE, "李四", "2");
    }

    /**
     * Reads every text in the window at once, so checks do not depend on which view holds a
     * string.
     */
    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The home's mine tab, and its 企业信息 row clicked. */
    private static Intent companiesRow() {
        // Builds the home and selects the mine tab, idling before and after the change so the
        // company rows exist.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationViewEx) home.findViewById(R.id.main_bnve)).setSelectedItemId(R.id.menu_main_mine);
        idle();
        ViewGroup rows = home.findViewById(R.id.company_ll_mine_container);
        // Rows are matched on their whole text, and only a row reading exactly 企业信息 is clicked. If
        // none matches, nothing starts and null is returned.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).equals("企业信息")) {
                later();
                click(row);
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void myCompaniesListsTheLinkedAndTheOnesICreated() {
        JsonObject others = new JsonObject();
        others.addProperty("name", "别家建设有限公司");
        others.addProperty("status", "1");
        // A createBy of -1 is no user's id, so this company must not appear in the created tab.
        others.addProperty("createBy", -1);
        server.put("app/subject", others);
        JsonObject created = new JsonObject();
        created.addProperty("name", "新建工程有限公司");
        created.addProperty("status", "0");
        // createBy is the user's own userId, which places the company in the created tab; status
        // "0" must show as 审核中.
        created.add("createBy", server.user(PHONE).get("userId"));
        server.put("app/subject", created);
        JsonObject linked = new JsonObject();
        linked.addProperty("name", "关联劳务有限公司");
        // The linked entry carries auditStatus rather than status; a value of "1" must show as
        // 审核通过.
        linked.addProperty("auditStatus", "1");
        linked.add("userId", server.user(PHONE).get("userId"));
        server.put("app/subject/v1/conn", linked);

        BusinessListActivity activity = Robolectric.buildActivity(BusinessListActivity.class, companiesRow()).setup().get();
        // The first tab loads asynchronously, so the linked company is awaited before its status
        // is checked.
        await(() -> shown(activity).contains("关联劳务有限公司"));
        assertTrue(shown(activity).contains("审核通过"));
        ((TabLayout) activity.findViewById(R.id.business_list_tab)).getTabAt(1).select();
        await(() -> shown(activity).contains("新建工程有限公司"));
        assertTrue(shown(activity).contains("审核中"));
        assertFalse(shown(activity).contains("别家建设有限公司"));
    }

    @Test
    public void aRejectedCompanyOffersToApplyAgain() {
        // Gson's fromJson parses leniently, so the unquoted keys and single quotes are accepted.
        // Status "2" is the rejected state, for which the re-apply button must be visible.
        CorporateInfoEntity.RowsBean company = new Gson().fromJson("{name:'驳回工程有限公司',status:'2'}", CorporateInfoEntity.RowsBean.class);
        AuditResultActivity result = Robolectric.buildActivity(AuditResultActivity.class,
                new Intent().putExtra("CompanyInfoData", company)).setup().get();
        View reapply = result.findViewById(R.id.ll_no_data_btn);
        assertEquals(View.VISIBLE, reapply.getVisibility());
        later();
        click(reapply);
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(CreateBusinessActivity.class.getName(), next.getComponent().getClassName());
        CreateBusinessActivity edit = Robolectric.buildActivity(CreateBusinessActivity.class, next).setup().get();
        // The edit screen is built from the forwarded intent, so the name can show only if the
        // company was passed on.
        assertTrue(shown(edit), shown(edit).contains("驳回工程有限公司"));
    }
}
