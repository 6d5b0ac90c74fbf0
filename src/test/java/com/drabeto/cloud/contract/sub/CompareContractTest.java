/*
 * Checks the compare (合同比对) flow for a signed offline subcontract. One signed record with signType
 * 2 and a PDF URL is put on the server, and its row in the hub's subcontract list offers 合同比对. The
 * test opens HtbdActivity from that row and feeds a temporary PDF back through the file picker's
 * result. It submits the comparison with confirmation and then checks that the server record
 * gained a contractDetail link. The same intent then reopens the screen, which should show only
 * the result link, and the test checks that this link opens the web screen at that URL.
 */
package com.drabeto.cloud.contract.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.HtbdActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CompareContractTest extends Sub {

    /** A signed offline subcontract: 合同比对 → upload a file → 提交比对 closes; reopened, the result link opens the web page. */
    @Test
    public void signedContractIsComparedWithAnUploadedFile() throws Exception {
        // Status 4 with signType 2 is the combination the row is expected to label 合同比对 below.
        JsonObject c = record("id", "91", "contractName", "幕墙分包合同", "contractType", "1", "status", "4",
                "createTime", "2026-12-04 10:00:00", "signType", "2", "pdfUrl", "http://127.0.0.1:9/pdf/91.pdf");
        server.put("app/contract/info/a", c);
        ContractManagerActivity hub = openPartContracts();
        RecyclerView list = partList(hub);
        // Both the item count and a laid-out view at position 0 are awaited, since the row is read
        // through the layout manager, not a forced layout.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getLayoutManager().findViewByPosition(0) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("合同比对", OfflineSubcontractTest.text(row, R.id.tv_operate));

        row.findViewById(R.id.tv_operate).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        HtbdActivity compare = Robolectric.buildActivity(HtbdActivity.class, open).setup().get();
        assertEquals("合同比对", OfflineSubcontractTest.text(compare, R.id.top_tv_center_text));
        // With no comparison yet, the result area stays hidden once the record has loaded.
        await(() -> compare.findViewById(R.id.llResult).getVisibility() == View.GONE);
        // Storage permissions are granted up front so that tapping upload goes straight to the
        // file picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        click(compare.findViewById(R.id.tvSc));
        Intent picker = shadowOf(compare).getNextStartedActivity();
        File doc = File.createTempFile("own", ".pdf");
        Files.write(doc.toPath(), "%PDF-1.4 own".getBytes());
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(doc));
        // The picker's answer is given by hand as a list of EssFile under extra_result_selection,
        // which holds the one temp PDF.
        shadowOf(compare).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", files));
        // The file's name shows in tvHtName once the screen has taken the picked file.
        await(() -> !OfflineSubcontractTest.text(compare, R.id.tvHtName).isEmpty());
        later();
        click(compare.findViewById(R.id.tvSave));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(compare::isFinishing);
        // c is the server's stored record, so this checks the comparison saved a contractDetail
        // URL pointing into the server's files.
        assertTrue(c.get("contractDetail").getAsString().contains("/files/"));

        // Building a new screen from the first intent reloads the record, which now has
        // contractDetail set.
        HtbdActivity again = Robolectric.buildActivity(HtbdActivity.class, open).setup().get();
        await(() -> "查看比对结果".equals(OfflineSubcontractTest.text(again, R.id.tvResult)));
        // Once a result exists, the submit button is hidden, so a contract cannot be submitted for
        // comparison twice from this screen.
        assertEquals(View.GONE, again.findViewById(R.id.tvSave).getVisibility());
        later();
        click(again.findViewById(R.id.tvResult));
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), result.getComponent().getClassName());
        // The web screen opens exactly the contractDetail URL stored by the first pass.
        assertEquals(c.get("contractDetail").getAsString(), result.getStringExtra("webUrl"));
    }
}
