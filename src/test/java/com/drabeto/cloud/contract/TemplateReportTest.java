/*
 * Reports the one seeded template twice from the same intent. With 是 and the single process, the
 * report screen closes and starts the approval web page. With 否 and a confirmed dialog, it closes
 * after the backend record's auditStatus becomes 2.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateReportActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TemplateReportTest extends AppTest {

    /** A new template's 上报: 是 + a process opens the approval page; 否 skips review (auditStatus 2). */
    @Test
    public void templateIsReportedToAProcessOrSkipsReview() {
        ContractManagerTest.seedTemplates(1);
        // One process, p5, is served, so the spinner holds a single entry and p5 appears in the
        // approval link.
        server.setData("app/process/form/box", JsonParser.parseString("[{\"id\":\"p5\",\"label\":\"模板审批\"}]"));
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage();
        RecyclerView list = hub.findViewById(R.id.contract_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Row 0 is template 101 with auditStatus 0, the status whose operate button is visible.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_operate).performClick();
        Intent report = shadowOf(hub).getNextStartedActivity();
        assertEquals(ContractTemplateReportActivity.class.getName(), report.getComponent().getClassName());

        ContractTemplateReportActivity first = Robolectric.buildActivity(ContractTemplateReportActivity.class, report).setup().get();
        Spinner processes = first.findViewById(R.id.spinner_contract_process);
        // The spinner fills from the backend on another thread, so the test waits for its single
        // entry before choosing 是.
        await(() -> processes.getAdapter() != null && processes.getAdapter().getCount() == 1);
        first.findViewById(R.id.rb_yes).performClick();
        first.findViewById(R.id.btn_report).performClick();
        await(first::isFinishing);
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("模板上报", page.getStringExtra("webTitle"));
        // bizId is the seeded id 101; name is sent percent-encoded.
        assertEquals(server.baseUrl() + "h5/process/p5?name=%E6%A8%A1%E6%9D%BF1&bizId=101", page.getStringExtra("webUrl"));
        assertFalse(page.getBooleanExtra("isWork", true));

        // A fresh screen from the same report intent checks the 否 path apart from the first run.
        ContractTemplateReportActivity second = Robolectric.buildActivity(ContractTemplateReportActivity.class, report).setup().get();
        second.findViewById(R.id.rb_no).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(second::isFinishing);
        // Record 0 is the only seeded template, now expected with auditStatus 2 after skipping
        // review.
        assertEquals("2", server.records("app/contract/template").get(0).get("auditStatus").getAsString());
    }
}
