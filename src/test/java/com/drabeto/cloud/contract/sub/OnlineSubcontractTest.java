/*
 * Builds an online-signed subcontract through AddFbhtXsActivity and checks the stored record. Its
 * steps are basic info, initiator (llFqf), signing party (llQsf) and details. It reuses the
 * offline test's picker seed and basic-info step. It adds one seal record whose users list
 * supplies the seal keeper shown on screen.
 */
package com.drabeto.cloud.contract.sub;

import static com.drabeto.cloud.contract.sub.OfflineSubcontractTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXsActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.CompanyListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.QzListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.SelectQzr2Activity;
import com.drabeto.cloud.mvp.ui.contract.activity.SelectQzrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OnlineSubcontractTest extends Sub {

    /** 分包合同 → 线上签署: basic info, initiator's signer and seal, signing party with its handler, details; each step is stored. */
    @Test
    public void onlineSubcontractIsCreatedWithSealAndSigners() {
        OfflineSubcontractTest.seedPickers();
        server.put("app/contract/new/seal", (JsonObject) JsonParser.parseString("{\"qysSealId\":\"q1\",\"qysSealName\":\"合同专用章\","
                + "\"qysSealImg\":\"http://127.0.0.1:9/seal.png\",\"subjectId\":\"s1\",\"users\":[{\"label\":\"王五\",\"phonenumber\":\"13900000003\"}]}"));
        ContractManagerActivity hub = openPartContracts();
        ViewGroup sector = hub.findViewById(R.id.sectorMenu);
        click(sector.getChildAt(sector.getChildCount() - 1));
        // The third-last menu child opens the online form, whereas the offline test takes the
        // second-last.
        click(sector.getChildAt(sector.getChildCount() - 3));
        AddFbhtXsActivity add = next(hub, AddFbhtXsActivity.class);
        assertEquals("线上签署", text(add, R.id.tvQsfs));

        OfflineSubcontractTest.basicInfo(add, "装饰分包合同");
        click(add.findViewById(R.id.tvNext));
        await(() -> add.findViewById(R.id.llFqf).getVisibility() == View.VISIBLE);

        later();
        click(add.findViewById(R.id.tvXzQzrJf));
        pick(next(add, SelectQzr2Activity.class), 0);
        later();
        click(add.findViewById(R.id.tvQz));
        // Seal rows are clicked on clLayout rather than on the default llLayout.
        pick(next(add, QzListActivity.class), 0, R.id.clLayout);
        assertEquals("合同专用章", text(add, R.id.tvQzName));
        // The keeper label joins the seal user's label and phone number with one space.
        assertEquals("王五 13900000003", text(add, R.id.tvQzGly));
        later();
        click(add.findViewById(R.id.tvNext));
        await(() -> add.findViewById(R.id.llQsf).getVisibility() == View.VISIBLE);

        later();
        click(add.findViewById(R.id.tvQsfsf));
        Dialog identity = ShadowDialog.getLatestDialog();
        idle();
        ((RecyclerView) identity.findViewById(R.id.rcyList)).getLayoutManager().findViewByPosition(1).findViewById(R.id.llLayout).performClick();
        assertEquals("企业", text(add, R.id.tvQsfsf));
        later();
        click(add.findViewById(R.id.tvQyly));
        // The source dialog is confirmed without choosing an option first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        later();
        click(add.findViewById(R.id.tvZzmc));
        pick(next(add, CompanyListActivity.class), 0);
        later();
        click(add.findViewById(R.id.tvJbr));
        pick(next(add, SelectQzrActivity.class), 0);
        assertEquals("李四", text(add, R.id.tvJbr));
        later();
        click(add.findViewById(R.id.tvNext));
        await(() -> add.findViewById(R.id.llHtxq).getVisibility() == View.VISIBLE);

        ((EditText) add.findViewById(R.id.etCwzfbz)).setText("20");
        later();
        click(add.findViewById(R.id.tvNext));
        await(() -> add.findViewById(R.id.llFinish).getVisibility() == View.VISIBLE);

        JsonObject stored = server.records("app/contract/info/a").get(0);
        // Online signing is stored as signType "0". The seal's id and keeper land in
        // signSubjectUsers. The company and handler land in partySignSubjectUsers with qysSignType
        // "2,3".
        assertEquals("0", stored.get("signType").getAsString());
        assertEquals("张三", stored.getAsJsonArray("signUsers").get(0).getAsJsonObject().get("realName").getAsString());
        JsonObject seal = stored.getAsJsonArray("signSubjectUsers").get(0).getAsJsonObject();
        assertEquals("q1", seal.get("qysSealId").getAsString());
        assertEquals("王五", seal.get("realName").getAsString());
        JsonObject party = stored.getAsJsonArray("partySignSubjectUsers").get(0).getAsJsonObject();
        assertEquals("c9", party.get("subjectId").getAsString());
        assertEquals("李四", party.get("realName").getAsString());
        assertEquals("2,3", party.get("qysSignType").getAsString());
        assertEquals(true, stored.get("partySignIdentity").getAsBoolean());
        assertEquals("20", stored.get("balancePayRate").getAsString());
    }
}
