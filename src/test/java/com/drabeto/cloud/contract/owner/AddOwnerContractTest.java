/*
 * Exercises the three-step owner contract wizard opened from the contract hub's add menu.
 * openWizard serves one selectable user and picks project p1 through the web page bridge, and
 * pickSigner chooses that user from the signer dialog. The tests either complete all steps and
 * check the backend record, or press save with each required input missing and check the toast.
 * btn_save goes through click so its idle re-opens the click guard between presses.
 */
package com.drabeto.cloud.contract.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.contract.ContractManagerTest;
import com.drabeto.cloud.mvp.ui.contract.activity.AddOwnerContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.EditContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.WorkPointListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AddOwnerContractTest extends AppTest {

    /** 添加 → 业主合同: step 1 name/type/signer, step 2 owner fields (stored, new id), step 3 amount and text (closes). */
    @Test
    public void ownerContractIsAddedInThreeSteps() {
        AddOwnerContractActivity add = openWizard();
        assertEquals("添加业主合同", ((TextView) add.findViewById(R.id.top_tv_center_text)).getText().toString());
        // The project name comes from the JSON handed to changeProject in openWizard.
        assertEquals("一号工程", ((TextView) add.findViewById(R.id.tv_project)).getText().toString());

        ((EditText) add.findViewById(R.id.et_contract_name)).setText("业主总包合同");
        add.findViewById(R.id.tv_choose_contract_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // Checking the third type box is expected to store contractType 3 below.
        types.findViewById(R.id.cb_contract_type3).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        pickSigner(add);
        // The signer's phone is filled from the picked user's phonenumber.
        assertEquals("13700000057", ((TextView) add.findViewById(R.id.tv_phone_number)).getText().toString());
        click(add.findViewById(R.id.btn_save));

        ((EditText) add.findViewById(R.id.et_owner_contract)).setText("某某置业有限公司");
        ((EditText) add.findViewById(R.id.et_signName)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13700000066");
        click(add.findViewById(R.id.btn_save));
        // Step 3 is recognized by its sign-type group appearing once the step 2 save has been
        // answered.
        await(() -> add.findViewById(R.id.rg_signType) != null);
        // Record 0 is the only owner contract saved so far; its id is what the amount screen is
        // given as infoId.
        JsonObject stored = server.records("app/contract/info/owner").get(0);
        assertEquals("3", stored.get("contractType").getAsString());
        assertEquals("u7", stored.get("signId").getAsString());
        assertEquals("某某置业有限公司", stored.get("ownerName").getAsString());
        assertEquals("p1|一号工程", stored.get("projectId").getAsString() + "|" + stored.get("projectName").getAsString());

        add.findViewById(R.id.rl_add_contract_list).performClick();
        ShadowActivity.IntentForResult amount = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(WorkPointListActivity.class.getName(), amount.intent.getComponent().getClassName());
        assertEquals(stored.get("id").getAsString(), amount.intent.getStringExtra("infoId"));
        // The amount screen is not run; its result of 1500 is handed straight back to the wizard.
        shadowOf(add).receiveResult(amount.intent, Activity.RESULT_OK, new Intent().putExtra("money", 1500f));
        add.findViewById(R.id.rb_signType_online).performClick();
        add.findViewById(R.id.tv_contract_detail).performClick();
        ShadowActivity.IntentForResult text = shadowOf(add).getNextStartedActivityForResult();
        // The editor is created from the exact intent the wizard started, and its result code and
        // intent are fed back unchanged.
        EditContractActivity editor = Robolectric.buildActivity(EditContractActivity.class, text.intent).setup().get();
        ((jp.wasabeef.richeditor.RichEditor) editor.findViewById(R.id.editor)).setHtml("<p>合同正文</p>");
        editor.findViewById(R.id.top_tv_right).performClick();
        shadowOf(add).receiveResult(text.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("已添加合同详情", ((TextView) add.findViewById(R.id.tv_contract_detail)).getText().toString());

        click(add.findViewById(R.id.btn_save));
        await(add::isFinishing);
        // Only after the final save does the wizard close with its success toast.
        assertEquals("添加业主合同成功", lastToast());
        assertEquals("<p>合同正文</p>", stored.get("contractContent").getAsString());
        assertEquals(1500f, stored.get("contractAmount").getAsFloat(), 0f);
        // signType 0 is expected for the online sign choice made above.
        assertEquals("0", stored.get("signType").getAsString());
    }

    /** Each step keeps the wizard where it is, with its own message, until its input is complete. */
    @Test
    public void eachStepWaitsForItsInput() {
        AddOwnerContractActivity add = openWizard();
        click(add.findViewById(R.id.btn_save));
        assertEquals("合同名称不能为空", lastToast());
        ((EditText) add.findViewById(R.id.et_contract_name)).setText("业主总包合同");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择签署人", lastToast());
        pickSigner(add);
        // This save passes step 1 without a check, so the next press tests step 2.
        click(add.findViewById(R.id.btn_save));

        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入合同业主名称", lastToast());
        ((EditText) add.findViewById(R.id.et_owner_contract)).setText("某某置业有限公司");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入签署人", lastToast());
        ((EditText) add.findViewById(R.id.et_signName)).setText("赵六");
        // This test types no phone in step 2, yet expects step 3 to open.
        click(add.findViewById(R.id.btn_save));
        await(() -> add.findViewById(R.id.rg_signType) != null);

        add.findViewById(R.id.rb_signType_online).performClick();
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填加合同详情", lastToast());
        // Switching to file signing changes which input is missing, so the message switches from
        // detail to attachment.
        add.findViewById(R.id.rb_signType_file).performClick();
        click(add.findViewById(R.id.btn_save));
        assertEquals("请上传合同附件", lastToast());
        // None of these presses may close the wizard.
        assertEquals(false, add.isFinishing());
    }

    /** The H5 page picks project p1 of company s1 and opens the hub; 添加 → 业主合同 opens the wizard. */
    private static AddOwnerContractActivity openWizard() {
        // One selectable user, u7 of company s1, matches the subjectId of the project picked next.
        server.put("app/user/userSelect", JsonParser.parseString("{\"id\":\"u7\",\"label\":\"王五\",\"phonenumber\":\"13700000057\",\"subjectId\":\"s1\"}").getAsJsonObject());
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage(
                "{\"subjectId\":\"s1\",\"subjectName\":\"测试公司\",\"projectId\":\"p1\",\"projectName\":\"一号工程\"}");
        hub.findViewById(R.id.top_tv_right).performClick();
        PopupWindow menu = shadowOf(hub.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_add_owner_contract).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(AddOwnerContractActivity.class, next).setup().get();
    }

    private static void pickSigner(AddOwnerContractActivity add) {
        // The user list loads on another thread, so each round clicks the chooser again until a
        // dialog holding the list shows.
        await(() -> {
            add.findViewById(R.id.tv_choose_user).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_user) != null;
        });
        Dialog users = ShadowDialog.getLatestDialog();
        ListView userList = users.findViewById(R.id.lv_choose_user);
        // populateItems builds the ListView's rows so item 0 can be clicked.
        shadowOf(userList).populateItems();
        shadowOf(userList).performItemClick(0);
        users.findViewById(R.id.tv_confirm).performClick();
    }
}
