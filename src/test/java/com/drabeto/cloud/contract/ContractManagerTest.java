/*
 * Shares setup with the other contract tests. seedTemplates stores numbered templates on the
 * backend. openFromWebPage logs in a bare user, lets a web page activity optionally pick a
 * project, opens the contract hub through the page's bridge, and then creates that hub. The one
 * test here checks the hub's title, its tabs and the menu that shows only off the first tab.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContractManagerTest extends AppTest {

    public static void seedTemplates(int count) {
        // For i from 1, each template gets id 100+i and name 模板i, so three templates are 101, 102
        // and 103; only the first has auditStatus 0, the rest 2.
        for (int i = 1; i <= count; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(100 + i));
            t.addProperty("contractName", "模板" + i);
            t.addProperty("contractType", "1");
            t.addProperty("auditStatus", i == 1 ? "0" : "2");
            t.addProperty("createTime", "2024-01-0" + (i % 9 + 1));
            server.put("app/contract/template", t);
        }
    }

    public static ContractManagerActivity openFromWebPage() {
        return openFromWebPage(null);
    }

    /** The H5 page picks the project through its bridge's changeProject (when given), then opens the hub. */
    public static ContractManagerActivity openFromWebPage(String project) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13700000050");
        server.addUser(user);
        loginAs("13700000050");
        Intent web = new Intent(RuntimeEnvironment.getApplication(), VertexCloundWebActivity.class);
        web.putExtra("webUrl", "http://127.0.0.1:9/h5/index.html");
        // The page is only built, not created, so no lifecycle runs and its bridge methods are
        // called directly.
        VertexCloundWebActivity page = Robolectric.buildActivity(VertexCloundWebActivity.class, web).get();
        if (project != null) page.changeProject(project);
        page.toActivity("/app/contract/one", "");
        // The hub intent is taken from the page's recorded starts and then used to create and set
        // up the hub for real.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ContractManagerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContractManagerActivity.class, next).setup().get();
    }

    /** The web page's "/app/contract/one" opens the hub: its title, four tabs, templates on page 0. */
    @Test
    public void webPageOpensContractManagementWithFourTabs() {
        seedTemplates(2);
        ContractManagerActivity hub = openFromWebPage();

        assertEquals("合同管理", ((TextView) hub.findViewById(R.id.top_tv_center_text)).getText().toString());
        TabLayout tabs = hub.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("合同模板", tabs.getTabAt(0).getText().toString());
        assertEquals("已签署合同", tabs.getTabAt(3).getText().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.sectorMenu).getVisibility());

        RecyclerView list = hub.findViewById(R.id.contract_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // On tab 0 the sector menu is hidden; idling after selecting tab 1 runs the selection's
        // work so the menu shows.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.sectorMenu).getVisibility());
    }
}
