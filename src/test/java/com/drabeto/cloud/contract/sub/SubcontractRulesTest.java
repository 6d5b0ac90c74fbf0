/*
 * Drives two subcontract screens into their refusal paths. Each refusal must show its toast, keep
 * the user on the current step and send nothing. Both tests seed records on the shared server
 * inherited from Sub and open the part-contract list first. The screen under test is then reached
 * through a row's edit button or launched directly with an id extra. Checks on server.records
 * confirm that no save request followed the refusals.
 */
package com.drabeto.cloud.contract.sub;

import static com.drabeto.cloud.contract.sub.OfflineSubcontractTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXxActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractQuantityListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.HtbdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SubcontractRulesTest extends Sub {

    /** A step moves on only when its inputs are there: no name on step 1, no authorisation letter on step 2. */
    @Test
    public void stepsStayUntilTheirInputsAreGiven() {
        // The contract has an empty contractName but a filled party signer, so the form loads the
        // subject name into tvZzmc while the name field stays blank.
        server.put("app/contract/info/a", (JsonObject) JsonParser.parseString("{\"id\":\"51\",\"contractName\":\"\",\"contractType\":\"劳务合同\","
                + "\"status\":\"0\",\"createTime\":\"2026-12-06 09:00:00\",\"signType\":\"2\",\"settleType\":\"1\","
                + "\"signUsers\":[{\"userId\":\"u1\",\"realName\":\"张三\",\"phone\":\"13900000001\"}],"
                + "\"partySignUsers\":[{\"userId\":\"u2\",\"realName\":\"李四\",\"phone\":\"13900000002\",\"subjectId\":\"c9\",\"subjectName\":\"鑫源劳务\",\"subjectResource\":\"1\"}]}"));
        ContractManagerActivity hub = openPartContracts();
        RecyclerView list = partList(hub);
        // The row is looked up by contract id 51, so the edit button belongs to the record seeded
        // above.
        rowOf(list, "51").findViewById(R.id.tv_edit).performClick();
        AddFbhtXxActivity edit = next(hub, AddFbhtXxActivity.class);
        // Waiting for the subject name shows the seeded record has reached the form, so the clicks
        // below act on loaded data rather than on an empty form.
        await(() -> "鑫源劳务".equals(text(edit, R.id.tvZzmc)));

        // The first try without a name must toast 请输入合同名称, and llJbxx must stay visible, meaning
        // the step did not advance.
        click(edit.findViewById(R.id.tvNext));
        assertEquals("请输入合同名称", lastToast());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llJbxx).getVisibility());
        ((android.widget.EditText) edit.findViewById(R.id.etHtmc)).setText("桩基分包合同");
        later();
        click(edit.findViewById(R.id.tvNext));
        // With a name entered, the next click must reveal llQsxx, the second step.
        await(() -> edit.findViewById(R.id.llQsxx).getVisibility() == View.VISIBLE);
        later();
        // No authorisation letter has been uploaded, so the second step refuses with 请上传委托授权书 and
        // stays on llQsxx.
        click(edit.findViewById(R.id.tvNext));
        assertEquals("请上传委托授权书", lastToast());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llQsxx).getVisibility());
        // Every record stored under app/contract/info/a lacks clientAttr, which shows that neither
        // refused step posted a body carrying that field.
        assertTrue(server.records("app/contract/info/a").stream().noneMatch(c -> c.has("clientAttr")));
    }

    /** Saving quantities needs a picked row with a count and a price; comparing needs an uploaded file. */
    @Test
    public void quantitiesAndCompareAreRefusedWithoutTheirInputs() {
        // Contract 52 with one quantity item q1 gives the quantity list exactly one row to pick.
        server.put("app/contract/info/a", record("id", "52", "contractName", "桥梁分包合同", "status", "4", "signType", "2",
                "createTime", "2026-12-06 10:00:00"));
        server.put("app/contract/quantity/item", record("pbqQuantityId", "q1", "projectName", "钢筋绑扎", "projectType", "1"));
        openPartContracts();
        ContractQuantityListActivity quantities = openQuantities("52");
        ListView rows = quantities.findViewById(R.id.lv_quantity);
        // Waiting for one child view guarantees that getChildAt(0) below is the q1 row.
        await(() -> rows.getChildCount() == 1);
        // Saving with nothing picked must give 请先选择清单项.
        quantities.findViewById(R.id.btn_save).performClick();
        assertEquals("请先选择清单项", lastToast());
        // Picking the row through rb_project_code with no count or price entered changes the
        // refusal to 请填写正确的金额和数量.
        rows.getChildAt(0).findViewById(R.id.rb_project_code).performClick();
        quantities.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写正确的金额和数量", lastToast());
        // An empty detailed record list proves neither save attempt posted quantities.
        assertTrue(server.records("app/contract/quantity/item/detailed").isEmpty());

        // The comparison screen is built directly from an intent carrying the contract id, not
        // reached through the hub.
        Intent compareIntent = new Intent(RuntimeEnvironment.getApplication(), HtbdActivity.class).putExtra("id", "52");
        HtbdActivity compare = Robolectric.buildActivity(HtbdActivity.class, compareIntent).setup().get();
        // The test waits for llResult to be GONE, the state before any comparison result is shown,
        // before trying to save.
        await(() -> compare.findViewById(R.id.llResult).getVisibility() == View.GONE);
        later();
        // Saving with no contract uploaded must toast 请上传合同 and leave the activity open.
        click(compare.findViewById(R.id.tvSave));
        assertEquals("请上传合同", lastToast());
        assertTrue(!compare.isFinishing());
    }
}
