/*
 * Drives a subcontract from the part-contract list into the report screen and checks the approval
 * page it hands off to. The seeded record and its single process option reach the screens through
 * the shared server. The row's operate button opens ContractReportPartActivityActivity, and its
 * report button must finish that screen after starting VertexCloundWebActivity.
 */
package com.drabeto.cloud.contract.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractReportPartActivityActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;

public class ContractReportTest extends Sub {

    /** A new subcontract with an amount: 上报 → pick the process → 上报 opens the approval page and closes. */
    @Test
    public void contractIsReportedToAProcess() {
        JsonObject c = record("id", "81", "contractName", "水电分包合同", "contractType", "1", "status", "0",
                "createTime", "2026-12-03 10:00:00", "signType", "2");
        // record() stores only string values, so the amount is added afterwards as a number.
        c.addProperty("contractAmount", 1200.5);
        server.put("app/contract/info/a", c);
        server.setData("app/process/form/box?category=8", JsonParser.parseString("[{\"id\":\"p8\",\"label\":\"合同审批\"}]"));
        ContractManagerActivity hub = openPartContracts();
        RecyclerView list = partList(hub);
        // Both checks are needed because findViewByPosition returns null until the row is laid
        // out, even when the adapter already holds the item.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getLayoutManager().findViewByPosition(0) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("上报", OfflineSubcontractTest.text(row, R.id.tv_operate));

        row.findViewById(R.id.tv_operate).performClick();
        ContractReportPartActivityActivity report = next(hub, ContractReportPartActivityActivity.class);
        assertEquals("合同上报", OfflineSubcontractTest.text(report, R.id.top_tv_center_text));
        assertEquals(View.GONE, report.findViewById(R.id.rl_is_choose_process).getVisibility());
        Spinner processes = report.findViewById(R.id.spinner_contract_process);
        // Report is clicked only once the spinner holds the single seeded process, whose id p8
        // must appear in the page URL.
        await(() -> processes.getAdapter() != null && processes.getAdapter().getCount() == 1);
        report.findViewById(R.id.btn_report).performClick();
        await(report::isFinishing);
        Intent page = shadowOf(report).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL joins the server base, the process id p8, a percent-encoded name value,
        // and bizId, which is the seeded record id 81.
        assertEquals(server.baseUrl() + "h5/process/p8?name=%E6%B0%B4%E7%94%B5%E5%88%86%E5%8C%85%E5%90%88%E5%90%8C&bizId=81", page.getStringExtra("webUrl"));
        // The default here is true, so this passes only if isWork was put explicitly as false.
        assertFalse(page.getBooleanExtra("isWork", true));
    }
}
