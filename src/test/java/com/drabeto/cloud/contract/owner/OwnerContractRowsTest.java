/*
 * Drives the owner contract tab of the contract hub from end to end: editing a row, viewing its
 * details and deleting a row, each against the test server's stored records. owner() builds the
 * contract JSON that the test puts on the server before the hub opens. ownerList() finds the owner
 * list fragment's RecyclerView. row() forces a layout so a row's view can be clicked. Each step
 * builds the next activity from the intent the previous screen started. The asserts then read the
 * same server objects to confirm that changes were saved.
 */
package com.drabeto.cloud.contract.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.contract.ContractManagerTest;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.EditContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.EditOwnerContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.OwnerContractDetailActivity;
import com.drabeto.cloud.mvp.ui.contract.fragment.OwnerContractListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class OwnerContractRowsTest extends AppTest {

    /**
     * The name is pasted into the JSON text unescaped, so it must not contain a quote or a
     * backslash. Every other field is fixed, so two records differ only by name and by whatever
     * the server adds.
     */
    static JsonObject owner(String name) {
        return JsonParser.parseString("{\"contractName\":\"" + name + "\",\"contractType\":\"1\",\"type\":\"2\",\"status\":\"0\","
                + "\"createTime\":\"2024-03-01\",\"projectName\":\"一号工程\",\"ownerName\":\"某某置业\",\"ownerLegal\":\"钱七\","
                + "\"ownerConnectName\":\"赵六\",\"ownerConnectPhone\":\"13700000066\",\"signType\":0,"
                + "\"contractContent\":\"<p>正文</p>\",\"contractAmount\":1500}").getAsJsonObject();
    }

    /** 业主合同 rows: 编辑 saves through modifyOwner, 查看详情 shows the fields, 删除 removes the row. */
    @Test
    public void ownerContractIsEditedViewedAndDeleted() {
        // The returned object is kept because the test later reads its id and its changed fields,
        // so it relies on this being the record the server stores and updates.
        JsonObject first = server.put("app/contract/info/owner", owner("业主合同甲"));
        server.put("app/contract/info/owner", owner("业主合同乙"));
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab index 2 holds the owner contract list; idling lets the fragment attach and start
        // loading before the list is looked up.
        idle();
        RecyclerView list = ownerList(hub);
        // Both conditions are needed: the adapter is set only after the load, and a count of 2
        // means both records have arrived.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Intent editIntent = shadowOf(hub).getNextStartedActivity();
        // The first record put shows at position 0, so tapping edit on row 0 must pass that
        // record's id as infoId.
        assertEquals(first.get("id").getAsString(), editIntent.getStringExtra("infoId"));
        EditOwnerContractActivity edit = Robolectric.buildActivity(EditOwnerContractActivity.class, editIntent).setup().get();
        EditText name = edit.findViewById(R.id.tv_contractName);
        // The edit form fills from the server after setup, so the test waits for the old name
        // before overwriting it.
        await(() -> "业主合同甲".equals(name.getText().toString()));
        name.setText("业主合同甲（修订）");
        ((EditText) edit.findViewById(R.id.tv_ownerConnectPhone)).setText("13700000077");
        edit.findViewById(R.id.tv_contract_content).performClick();
        // The contract text is edited in a separate screen started for a result; its intent is
        // taken here to build that editor.
        ShadowActivity.IntentForResult text = shadowOf(edit).getNextStartedActivityForResult();
        EditContractActivity editor = Robolectric.buildActivity(EditContractActivity.class, text.intent).setup().get();
        ((jp.wasabeef.richeditor.RichEditor) editor.findViewById(R.id.editor)).setHtml("<p>新正文</p>");
        editor.findViewById(R.id.top_tv_right).performClick();
        // Robolectric does not pass results between separately built activities, so the editor's
        // result code and intent are handed back to the edit screen by hand before saving.
        shadowOf(edit).receiveResult(text.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        assertEquals("编辑成功", lastToast());
        assertEquals("业主合同甲（修订）", first.get("contractName").getAsString());
        assertEquals("13700000077", first.get("ownerConnectPhone").getAsString());
        // contractType was never touched in the form, so this checks that saving keeps the fields
        // the user did not edit.
        assertEquals("1", first.get("contractType").getAsString());
        assertEquals("<p>新正文</p>", first.get("contractContent").getAsString());

        // The list row still points at the edited record, so the detail screen should show the new
        // values once it loads.
        row(list, 0).findViewById(R.id.tv_show_details).performClick();
        OwnerContractDetailActivity detail = Robolectric.buildActivity(OwnerContractDetailActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView phone = detail.findViewById(R.id.tv_ownerConnectPhone);
        await(() -> "13700000077".equals(phone.getText().toString()));
        assertEquals("业主合同甲（修订）", ((TextView) detail.findViewById(R.id.tv_contractName)).getText().toString());
        // For this record's type fields the detail screen is expected to print 劳务合同, and for
        // signType 0 it should print 在线签署.
        assertEquals("劳务合同", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("在线签署", ((TextView) detail.findViewById(R.id.tv_sign_type)).getText().toString());

        // Row 1 is the second contract. Deleting asks for confirmation, and only the dialog's
        // positive button sends the removal.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", lastToast());
        // One record should be left on the server, not just one row in the list.
        assertEquals(1, server.records("app/contract/info/owner").size());
    }

    /**
     * Returns the list of the first attached OwnerContractListFragment. If no such fragment is
     * attached, it fails with an AssertionError rather than returning null.
     */
    static RecyclerView ownerList(ContractManagerActivity hub) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments())
            if (f instanceof OwnerContractListFragment) return f.getView().findViewById(R.id.contract_recyclerView);
        throw new AssertionError("no owner contract page");
    }

    /**
     * Robolectric does not lay out views on its own, so the list is measured and laid out at 1080
     * by 4000 pixels. That lets holders exist for the first rows. findViewHolderForAdapterPosition
     * returns null for a position with no bound holder, so asking for a row outside that area
     * throws here.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
