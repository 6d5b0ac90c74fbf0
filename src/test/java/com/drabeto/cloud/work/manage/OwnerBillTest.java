/*
 * Covers the owner bill of a work point, whose rows are stored as quantity records. The first test
 * builds a three-level construct chain on the test server and walks the tree in work-point mode
 * down to the level-three entry. It then opens the work point's empty bill, adds one row, and
 * checks that the stored row carries the work point and the deepest construct id. The other two
 * tests start each bill form directly with a one-construct path and check that a second row, added
 * with ll_add_list, is sent as well.
 */
package com.drabeto.cloud.work.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddOwnerListActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddSubcontractActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.OwnerListActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkPointDetailsActivity;

import org.junit.Test;

public class OwnerBillTest extends ManageTest {

    /**
     * Rows are children of ll_add_view and share the same field ids, so each field is looked up
     * inside its own row.
     */
    private static void type(View row, int id, String s) {
        ((EditText) row.findViewById(id)).setText(s);
    }

    @Test
    public void addARowAndListIt() {
        loginCompanyUser();
        openProject("p3");
        // g, c and e form a chain: each parentId is the id of the level above, and parentId 0
        // marks the top.
        String g = server.put("app/wb/project/construct", json("{\"projectId\":\"p3\",\"structureName\":\"桥梁\",\"parentId\":\"0\","
                + "\"structureLevel\":1}")).get("id").getAsString();
        String c = server.put("app/wb/project/construct", json("{\"projectId\":\"p3\",\"structureName\":\"桥墩\",\"parentId\":\"" + g
                + "\",\"structureLevel\":2}")).get("id").getAsString();
        String e = server.put("app/wb/project/construct", json("{\"projectId\":\"p3\",\"structureName\":\"墩身\",\"parentId\":\"" + c
                + "\",\"structureLevel\":3}")).get("id").getAsString();
        // Passed as the WorkPointInfo extra, which gives the tree screen the 工点管理 title checked
        // below.
        WorkPointEntity point = new Gson().fromJson("{\"id\":\"wp1\",\"pointName\":\"一号工点\",\"hasConstruct\":0,\"projectId\":\"p3\"}",
                WorkPointEntity.class);

        // the work point's 添加工程量 (construct levels) opens the tree in work-point mode
        ConstructManageActivity tree = start(ConstructManageActivity.class, new Intent().putExtra("WorkPointInfo", point));
        assertEquals("工点管理", text(root(tree), R.id.top_tv_center_text));
        ExpandableListView groups = tree.findViewById(R.id.expandable_list_view);
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        // The group is expanded first, so that flat position 1 is its first child (position 0 is
        // the group row itself); clicking it lists that child's level-three entries in
        // recyclerView.
        groups.expandGroup(0);
        groups.performItemClick(null, 1, 0);
        RecyclerView entries = tree.findViewById(R.id.recyclerView);
        await(() -> listHas(entries, "墩身"));
        tapRow(entries, 0);

        WorkPointDetailsActivity details = next(tree, WorkPointDetailsActivity.class);
        assertEquals("一号工点", text(root(details), R.id.tv_name));
        click(details.findViewById(R.id.ll_business_list));
        OwnerListActivity bill = next(details, OwnerListActivity.class);
        // Waiting until the empty-list button is both shown and labelled 添加业主清单 shows that the
        // bill has loaded with no rows.
        await(() -> bill.findViewById(R.id.btn_no_data_add).isShown() && "添加业主清单".equals(text(root(bill), R.id.btn_no_data_add)));

        click(bill.findViewById(R.id.btn_no_data_add));
        AddOwnerListActivity add = next(bill, AddOwnerListActivity.class);
        // The form opens with one row already in ll_add_view; child 0 is that row.
        View row = ((android.view.ViewGroup) add.findViewById(R.id.ll_add_view)).getChildAt(0);
        type(row, R.id.item_et_code, "C-01");
        type(row, R.id.item_et_name, "C30混凝土");
        type(row, R.id.item_et_unit, "m³");
        type(row, R.id.item_et_quantity, "12");
        type(row, R.id.item_et_unit_price, "400");
        // The lump sum of 4800 is 12 × 400; of the numbers, only count is read back below.
        type(row, R.id.item_et_lump_sum, "4800");
        click(add.findViewById(R.id.btn_confirm_add));
        await(() -> "添加成功".equals(toast()));
        JsonObject stored = server.records("app/wb/project/quantity").get(0);
        assertEquals("wp1", stored.get("workPointId").getAsString());
        // The row is tied to e, the level-three entry tapped in the tree, not to g or c above it.
        assertEquals(e, stored.get("constructId").getAsString());
        assertEquals("12", stored.get("count").getAsString());

        ((CustomRefreshLayout) bill.findViewById(R.id.custom_refresh_layout)).autoRefresh();
        RecyclerView rows = bill.findViewById(R.id.recycler_view);
        await(() -> count(rows) == 1 && listHas(rows, "C-01") && listHas(rows, "C30混凝土"));
    }

    /** Two rows of the form (ll_add_list adds the second) are both sent. */
    @Test
    public void everyRowIsSent() {
        sendTwoRows(AddOwnerListActivity.class, "wp2");
    }

    /** The same two rows in the other bill form (AddSubcontractActivity, which nothing opens yet) are both sent too. */
    @Test
    public void everyRowOfTheOtherFormIsSent() {
        sendTwoRows(AddSubcontractActivity.class, "wp3");
    }

    /**
     * Starts the given form directly with a work point and a one-entry ConstructList, then adds a
     * second row with ll_add_list. It fills code, quantity, unit price and lump sum with 1 in the
     * first row and 2 in the second, leaving name and unit empty. It then waits until two quantity
     * records carry pointId.
     */
    private void sendTwoRows(Class<? extends android.app.Activity> form, String pointId) {
        loginCompanyUser();
        WorkPointEntity point = new Gson().fromJson("{\"id\":\"" + pointId + "\",\"pointName\":\"工点\"}", WorkPointEntity.class);
        java.util.ArrayList<ConstructEntity> path = new java.util.ArrayList<>();
        path.add(new Gson().fromJson("{\"id\":\"c9\",\"structureName\":\"墩身\"}", ConstructEntity.class));
        android.app.Activity add = start(form,
                new Intent().putExtra("WorkPointInfo", point).putParcelableArrayListExtra("ConstructList", path));
        click(add.findViewById(R.id.ll_add_list));
        android.view.ViewGroup rows = add.findViewById(R.id.ll_add_view);
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{R.id.item_et_code, R.id.item_et_quantity, R.id.item_et_unit_price, R.id.item_et_lump_sum})
                type(rows.getChildAt(i), id, "" + (i + 1));
        }
        click(add.findViewById(R.id.btn_confirm_add));
        // Filtering by workPointId keeps rows stored for other work points out of the count; a
        // form that sent only its first row would leave the count at 1, and the wait would not be
        // met.
        await(() -> server.records("app/wb/project/quantity").stream().filter(r -> pointId.equals(r.get("workPointId").getAsString())).count() == 2);
    }
}
