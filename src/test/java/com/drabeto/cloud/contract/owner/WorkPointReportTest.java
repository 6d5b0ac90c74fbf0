/*
 * Checks the report (上报) flow for a work point. A work point, an empty linked-WBS list and one
 * approval process are set on the server, then the work point screen opens for that point. Its
 * report button starts GdSbActivity with the point's name. That report screen is then built twice
 * from the same intent. The first pass chooses 是 and a process and expects an approval web page to
 * open. The second pass chooses 否 and confirms, which should set the stored point's auditStatus to
 * 2.
 */
package com.drabeto.cloud.contract.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.GdSbActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddWorkPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WorkPointReportTest extends AppTest {

    /** A new work point's 上报: 是 + a process opens the approval page; 否 → 是 skips review (auditStatus 2) and closes. */
    @Test
    public void workPointIsReportedToAProcessOrSkipsReview() {
        // The report flow runs as this logged-in user; the record and process data below are
        // served to that session.
        loginAs("13700000054");
        JsonObject point = server.put("app/wb/project/workPoint", JsonParser.parseString(
                "{\"id\":\"31\",\"pointName\":\"1号工点\",\"projectId\":\"p1\",\"auditStatus\":\"0\"}").getAsJsonObject());
        // An empty linked-WBS list and a single process labelled 工点审批 keep the screen's lookups
        // short and predictable.
        server.setData("app/wb/project/workPoint/connWbsInfo", JsonParser.parseString("[]"));
        server.setData("app/process/form/box", JsonParser.parseString("[{\"id\":\"p4\",\"label\":\"工点审批\"}]"));
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddWorkPointActivity.class)
                .putExtra("workPointId", "31").putExtra("projectId", "p1");
        // The intent carries the point id 31 and project p1, which the screen uses to load the
        // stored point.
        AddWorkPointActivity workPoint = Robolectric.buildActivity(AddWorkPointActivity.class, open).setup().get();
        View report = workPoint.findViewById(R.id.btnSb);
        // The name field is filled from the server, so waiting for it shows the point has loaded
        // before the button's visibility is checked.
        await(() -> "1号工点".equals(((android.widget.TextView) workPoint.findViewById(R.id.et_work_point_name)).getText().toString()));
        assertEquals(View.VISIBLE, report.getVisibility());
        click(report);
        Intent gdSb = shadowOf(workPoint).getNextStartedActivity();
        assertEquals(GdSbActivity.class.getName(), gdSb.getComponent().getClassName());
        assertEquals("1号工点", gdSb.getStringExtra("name"));

        GdSbActivity first = Robolectric.buildActivity(GdSbActivity.class, gdSb).setup().get();
        assertEquals("工点上报", ((android.widget.TextView) first.findViewById(R.id.top_tv_center_text)).getText().toString());
        Spinner processes = first.findViewById(R.id.spLc);
        // The process spinner fills asynchronously; a count of 1 matches the single process served
        // above.
        await(() -> processes.getAdapter() != null && processes.getAdapter().getCount() == 1);
        first.findViewById(R.id.rbYes).performClick();
        click(first.findViewById(R.id.btnSave));
        // With 是 chosen, saving finishes the report screen and starts the approval page from it.
        await(first::isFinishing);
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        // The URL is built from the chosen process id p4, the point name URL-encoded as UTF-8, and
        // bizId set to the work point id 31.
        assertEquals(server.baseUrl() + "h5/process/p4?name=1%E5%8F%B7%E5%B7%A5%E7%82%B9&bizId=31", page.getStringExtra("webUrl"));

        // A fresh screen built from the same intent starts from scratch, so the 否 path does not
        // depend on the first pass.
        GdSbActivity second = Robolectric.buildActivity(GdSbActivity.class, gdSb).setup().get();
        // Choosing 否 shows a confirmation dialog; confirming it skips review instead of going to a
        // process.
        second.findViewById(R.id.rbNo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(second::isFinishing);
        // point is the server's stored object, so this reads the auditStatus the screen saved, not
        // a local copy.
        assertEquals("2", point.get("auditStatus").getAsString());
    }
}
