/*
 * Runs every action on a part-contract row against two seeded contracts. Draft 71 has a settle
 * type and a signer. Contract 72 is in status 2, and its current signer phone is the logged-in
 * user's. Details and edit both open AddFbhtXxActivity, in different modes. The operate button on
 * 72 opens the signing web page, and delete removes 71 from both the list and the server.
 */
package com.drabeto.cloud.contract.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXxActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SubcontractRowTest extends Sub {

    /** 分包合同 rows: 查看详情 opens the contract read-only, 编辑 editable, 删除 removes it, 去签署 opens the signing page. */
    @Test
    public void subcontractIsViewedEditedDeletedAndSigned() {
        JsonObject draft = record("id", "71", "contractName", "钢筋分包合同", "contractType", "1", "status", "0",
                "createTime", "2026-12-01 09:00:00", "signType", "2", "settleType", "1", "projectType", "房建工程");
        draft.add("signUsers", JsonParser.parseString("[{\"userId\":\"u9\",\"realName\":\"王五\",\"phone\":\"13700000057\"}]"));
        server.put("app/contract/info/a", draft);
        server.put("app/contract/info/a", record("id", "72", "contractName", "模板分包合同", "contractType", "1", "status", "2",
                "createTime", "2026-12-02 09:00:00", "signType", "0", "currentSignPhone", "13700000060"));
        ContractManagerActivity hub = openPartContracts();
        RecyclerView list = partList(hub);
        // Waits for both rows to be laid out; the test expects 71 at position 0 and 72 at position
        // 1.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getLayoutManager().findViewByPosition(1) != null);
        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_delete).getVisibility());
        assertEquals("去签署", OfflineSubcontractTest.text(second, R.id.tv_operate));

        first.findViewById(R.id.tv_show_details).performClick();
        AddFbhtXxActivity view = next(hub, AddFbhtXxActivity.class);
        await(() -> "钢筋分包合同".equals(OfflineSubcontractTest.text(view, R.id.etHtmc)));
        assertEquals("查看分包合同", OfflineSubcontractTest.text(view, R.id.top_tv_center_text));
        // In read-only mode the name field is disabled, yet rbJsfs1 is still checked for
        // settleType 1 and the first side's signers are shown.
        assertFalse(view.findViewById(R.id.etHtmc).isEnabled());
        assertTrue(((android.widget.RadioButton) view.findViewById(R.id.rbJsfs1)).isChecked());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rcyQzrJf).getVisibility());

        first.findViewById(R.id.tv_edit).performClick();
        AddFbhtXxActivity edit = next(hub, AddFbhtXxActivity.class);
        await(() -> "房建工程".equals(OfflineSubcontractTest.text(edit, R.id.tvGclb)));
        assertEquals("编辑分包合同", OfflineSubcontractTest.text(edit, R.id.top_tv_center_text));
        ((android.widget.EditText) edit.findViewById(R.id.etHtmc)).setText("钢筋分包合同(改)");
        click(edit.findViewById(R.id.tvNext));
        await(() -> edit.findViewById(R.id.llQsxx).getVisibility() == View.VISIBLE);
        // The assertion reads the seeded draft object itself, not server.records, after the first
        // next click saves the step.
        assertEquals("钢筋分包合同(改)", draft.get("contractName").getAsString());

        second.findViewById(R.id.tv_operate).performClick();
        // The signing page is started for 72, with its id in the URL and a title extra.
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent sign = shadowOf(hub).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/contract/sign/72", sign.getStringExtra("webUrl"));
        assertEquals("合同签署", sign.getStringExtra("webTitle"));

        first.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.records("app/contract/info/a").size());
        assertEquals("72", server.records("app/contract/info/a").get(0).get("id").getAsString());
    }
}
