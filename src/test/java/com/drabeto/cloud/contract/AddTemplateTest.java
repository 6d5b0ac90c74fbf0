/*
 * Walks the add-template path from the contract hub. The top-right menu opens the add screen; the
 * test fills the name, picks a type from a one-item list, opens the body page and saves. It then
 * checks the stored template, the body page link and the reloaded hub list. sleepIdle is a
 * condition-free variant of await that keeps the looper running for a set time.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.AddHtmbActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddTemplateTest extends AppTest {

    /** 添加 → 添加合同模板: name, type, body page; 保存 stores the template and the list reloads. */
    @Test
    public void newTemplateIsSavedAndTheListReloads() {
        // One seeded template gives the hub a first page of exactly one row, so the reload after
        // saving shows as a count of 2.
        ContractManagerTest.seedTemplates(1);
        // The type list served by the backend has a single entry, so row 0 of the picker is 劳务合同.
        server.setData("app/contract/new/type/select", JsonParser.parseString("[{\"id\":\"1\",\"label\":\"劳务合同\"}]"));
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage();
        RecyclerView list = hub.findViewById(R.id.contract_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        hub.findViewById(R.id.top_tv_right).performClick();
        PopupWindow menu = shadowOf(hub.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_add_contract_template).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        AddHtmbActivity add = Robolectric.buildActivity(AddHtmbActivity.class, next).setup().get();
        assertEquals("添加合同模板", ((TextView) add.findViewById(R.id.top_tv_center_text)).getText().toString());
        // Waits until no dialog is showing, then keeps idling 800 ms so replies still arriving on
        // other threads are handled before input.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        sleepIdle(800);

        ((EditText) add.findViewById(R.id.etHtmc)).setText("木工班组合同");
        add.findViewById(R.id.tvHtfl).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.rcyList);
        // Idling lets the RecyclerView lay out its rows; findViewByPosition(0) returns null until
        // it has.
        idle();
        typeList.getLayoutManager().findViewByPosition(0).findViewById(R.id.llLayout).performClick();
        assertEquals("劳务合同", ((TextView) add.findViewById(R.id.tvHtfl)).getText().toString());

        add.findViewById(R.id.tvHtzw).performClick();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent body = shadowOf(add).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), body.getComponent().getClassName());

        add.findViewById(R.id.tvSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(add::isFinishing);
        JsonObject stored = server.records("app/contract/template").stream()
                .filter(r -> "木工班组合同".equals(r.get("contractName").getAsString())).findFirst().get();
        assertEquals("木工班组合同", stored.get("contractName").getAsString());
        // The body page intent was taken before saving, so this passes only if its link already
        // held the id the saved record carries.
        assertEquals(server.baseUrl() + "wps/" + stored.get("id").getAsString() + "?permission=write", body.getStringExtra("webUrl"));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(hub.findViewById(R.id.tab_layout).isShown());
    }

    private static void sleepIdle(long ms) {
        // Idles the looper every 20 ms until the wall clock passes the deadline; an interrupt
        // fails the test.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
