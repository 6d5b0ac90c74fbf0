/*
 * Shared steps for the subcontract tests, built on AppTest and its server. openPartContracts logs
 * a user in, sets company and project through the web page and opens the contract hub on its
 * part-contract tab. next, pick and partList then move from screen to screen as a user would.
 * record builds seed objects that hold only strings.
 */
package com.drabeto.cloud.contract.sub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractQuantityListActivity;
import com.drabeto.cloud.mvp.ui.contract.fragment.PartContractListFragment;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the subcontract tests share: the web page picks a company and project, then opens the hub on 分包合同. */
abstract class Sub extends AppTest {

    /**
     * The phone set here is the login, and SubcontractRowTest's record 72 uses the same number as
     * currentSignPhone.
     */
    ContractManagerActivity openPartContracts() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13700000060");
        user.addProperty("phonenumber", "13700000060");
        server.addUser(user);
        loginAs("13700000060");
        Intent web = new Intent(RuntimeEnvironment.getApplication(), VertexCloundWebActivity.class);
        web.putExtra("webUrl", "http://127.0.0.1:9/h5/index.html");
        // The web activity is only created, not set up. changeProject and toActivity are called on
        // it directly, and toActivity must start the hub, whose intent is taken next.
        VertexCloundWebActivity page = Robolectric.buildActivity(VertexCloundWebActivity.class, web).get();
        page.changeProject("{\"subjectId\":\"s1\",\"subjectName\":\"总承包公司\",\"projectId\":\"p1\",\"projectName\":\"一号项目\"}");
        page.toActivity("/app/contract/one", "");
        ContractManagerActivity hub = Robolectric.buildActivity(ContractManagerActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        return hub;
    }

    /** The part-contract list of the hub (the pager's page 1). */
    static RecyclerView partList(ContractManagerActivity hub) {
        for (androidx.fragment.app.Fragment f : hub.getSupportFragmentManager().getFragments())
            if (f instanceof PartContractListFragment) return f.getView().findViewById(R.id.contract_recyclerView);
        // This is reached when no attached fragment is a PartContractListFragment.
        throw new AssertionError("no part-contract list");
    }

    /** The row of the part-contract list that shows contract `id`, once loaded. */
    static android.view.View rowOf(RecyclerView list, String id) {
        int[] at = {-1};
        await(() -> {
            java.util.List<com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity> data =
                    ((com.drabeto.cloud.mvp.ui.contract.adapter.ContractAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (id.equals(data.get(i).id)) at[0] = i;
            return at[0] >= 0 && list.getLayoutManager().findViewByPosition(at[0]) != null;
        });
        return list.getLayoutManager().findViewByPosition(at[0]);
    }

    /** Opens the quantity list of contract `infoId` for work point w1, with the extras its picker passes. */
    static ContractQuantityListActivity openQuantities(String infoId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContractQuantityListActivity.class)
                .putExtra("workPointId", "w1").putExtra("infoId", infoId).putExtra("biddingId", "");
        return Robolectric.buildActivity(ContractQuantityListActivity.class, open).setup().get();
    }

    /** Starts the activity the screen started last, the way the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent. If nothing was started it returns null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the screen's loading code has run by
        // the time it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** In a picker screen: taps row `position` of its list (once loaded), then 确定. */
    static void pick(Activity picker, int position) {
        pick(picker, position, R.id.llLayout);
    }

    static void pick(Activity picker, int position, int rowId) {
        RecyclerView list = picker.findViewById(R.id.rcyList);
        // Waits until the list holds more than position items and the row with rowId is laid out,
        // since findViewByPosition is null before layout.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.getLayoutManager().findViewByPosition(position) != null
                && list.getLayoutManager().findViewByPosition(position).findViewById(rowId) != null);
        list.getLayoutManager().findViewByPosition(position).findViewById(rowId).performClick();
        idle();
        // tvQueDing is the confirm button each picker screen must have, and the idles let each
        // click take effect before the next step.
        picker.findViewById(R.id.tvQueDing).performClick();
        idle();
    }

    static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        // Keys and values alternate and are stored as strings, so record("id", "81") gives
        // {"id":"81"}. An odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
