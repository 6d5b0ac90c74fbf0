/*
 * Builds an offline-signed subcontract through the three-step AddFbhtXxActivity form and checks
 * the stored record. The file also holds helpers that the other tests reuse. seedPickers must run
 * before the hub opens so that each picker has one option. basicInfo fills step one, and
 * uploadLetter answers the file picker for the authorization letter. The two text overloads read a
 * TextView by id from an activity or from a row view.
 */
package com.drabeto.cloud.contract.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXxActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.CompanyListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.GcTypeActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.SelectHtmbListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.SelectQzr2Activity;
import com.drabeto.cloud.mvp.ui.contract.activity.ZbListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OfflineSubcontractTest extends Sub {

    /** 分包合同 → 线下签署: basic info, signers and company, bidder and template; each step is stored, the list shows the new contract. */
    @Test
    public void offlineSubcontractIsCreatedStepByStep() throws Exception {
        seedPickers();
        ContractManagerActivity hub = openPartContracts();

        ViewGroup sector = hub.findViewById(R.id.sectorMenu);
        // The last child of the sector menu is clicked first, then the one before it. The asserts
        // below expect this to start the add screen set to offline signing.
        click(sector.getChildAt(sector.getChildCount() - 1));
        click(sector.getChildAt(sector.getChildCount() - 2));
        AddFbhtXxActivity add = next(hub, AddFbhtXxActivity.class);
        assertEquals("添加分包合同", text(add, R.id.top_tv_center_text));
        assertEquals("线下签署", text(add, R.id.tvQsfs));

        basicInfo(add, "木工分包合同");
        click(add.findViewById(R.id.tvNext));
        // Each next click must show the following section and hide the previous one; llQsxx is the
        // signing step.
        await(() -> add.findViewById(R.id.llQsxx).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.llJbxx).getVisibility());

        later();
        click(add.findViewById(R.id.tvXzQzrJf));
        pick(next(add, SelectQzr2Activity.class), 0);
        add.findViewById(R.id.tvQyly).performClick();
        // In the company-source dialog, rbType1 plus confirm sets the source label before the
        // company is picked.
        Dialog source = ShadowDialog.getLatestDialog();
        click(source.findViewById(R.id.rbType1));
        click(source.findViewById(R.id.tvConfirm));
        assertEquals("市场企业", text(add, R.id.tvQyly));
        later();
        click(add.findViewById(R.id.tvZzmc));
        pick(next(add, CompanyListActivity.class), 0);
        assertEquals("鑫源劳务", text(add, R.id.tvZzmc));
        later();
        click(add.findViewById(R.id.tvXzQzrYf));
        pick(next(add, SelectQzr2Activity.class), 0);
        uploadLetter(add);
        later();
        click(add.findViewById(R.id.tvNext));
        await(() -> add.findViewById(R.id.llHtxq).getVisibility() == View.VISIBLE);

        later();
        click(add.findViewById(R.id.tvGlzb));
        pick(next(add, ZbListActivity.class), 0);
        later();
        click(add.findViewById(R.id.tvHtmb));
        pick(next(add, SelectHtmbListActivity.class), 0);
        ((EditText) add.findViewById(R.id.etCwzfbz)).setText("30");
        later();
        click(add.findViewById(R.id.tvNext));
        // The finish section appears after the third next click, and by then the record must be
        // stored.
        await(() -> add.findViewById(R.id.llFinish).getVisibility() == View.VISIBLE);

        // The first stored record under app/contract/info/a holds the result of every step. It
        // includes the name, both types and both sides' signers. It also carries company id c9
        // from the picker, a clientAttr address under /files/ from the upload, bidding b1,
        // template t1 and balance rate 30.
        JsonObject stored = server.records("app/contract/info/a").get(0);
        assertEquals("木工分包合同", stored.get("contractName").getAsString());
        assertEquals("劳务合同", stored.get("contractType").getAsString());
        assertEquals("房建工程", stored.get("projectType").getAsString());
        assertEquals("张三", stored.getAsJsonArray("signUsers").get(0).getAsJsonObject().get("realName").getAsString());
        JsonObject party = stored.getAsJsonArray("partySignUsers").get(0).getAsJsonObject();
        assertEquals("李四", party.get("realName").getAsString());
        assertEquals("c9", party.get("subjectId").getAsString());
        assertTrue(stored.get("clientAttr").getAsString().contains("/files/"));
        assertEquals("b1", stored.get("partyBiddingId").getAsString());
        assertEquals("t1", stored.get("contractTemplateId").getAsString());
        assertEquals("30", stored.get("balancePayRate").getAsString());
        RecyclerView list = partList(hub);
        // The hub list must show exactly the one new contract.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** What the pickers list: contract types, project types, signers of both sides, a company, its bidding, a template. */
    static void seedPickers() {
        // Each picker source gets one entry, so pick(..., 0) always selects it. The two users
        // differ by subjectId, and c9 ties the second signer, the company and its bidding list
        // together.
        server.setData("app/contract/new/type/select", JsonParser.parseString("[{\"id\":\"1\",\"label\":\"劳务合同\"}]"));
        server.setData("app/contract/new/businessTree", JsonParser.parseString("[{\"id\":\"g1\",\"label\":\"房建工程\"}]"));
        server.put("app/user/userSelect", record("id", "u1", "label", "张三", "phonenumber", "13900000001", "subjectId", "s1"));
        server.put("app/user/userSelect", record("id", "u2", "label", "李四", "phonenumber", "13900000002", "subjectId", "c9"));
        server.put("app/contract/new/subject/select", record("id", "c9", "label", "鑫源劳务", "type", "1"));
        server.setData("app/contract/info/queryPartyBidding/c9", JsonParser.parseString("[{\"id\":\"b1\",\"label\":\"一标段\"}]"));
        server.setData("app/contract/template/listSubjectTemplate", JsonParser.parseString("[{\"id\":\"t1\",\"contractName\":\"劳务模板\"}]"));
    }

    /** Step 1: name, category, settle type, project type. */
    static void basicInfo(Activity add, String name) {
        ((EditText) add.findViewById(R.id.etHtmc)).setText(name);
        // The click sits inside the condition, so each check retries opening the category dialog
        // until the latest dialog has its list.
        await(() -> {
            add.findViewById(R.id.tvHtfl).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rcyList) != null;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        // Idle lets the dialog's list lay out, because findViewByPosition returns null before
        // that.
        idle();
        ((RecyclerView) types.findViewById(R.id.rcyList)).getLayoutManager().findViewByPosition(0).findViewById(R.id.llLayout).performClick();
        // rbJsfs1 is the settle-type choice that SubcontractRowTest expects checked for settleType
        // 1.
        add.findViewById(R.id.rbJsfs1).performClick();
        click(add.findViewById(R.id.tvGclb));
        pick(next(add, GcTypeActivity.class), 0);
        assertEquals("房建工程", text(add, R.id.tvGclb));
    }

    /** 上传委托授权书: the file picker returns a PDF, which is uploaded. */
    static void uploadLetter(Activity add) throws Exception {
        // Storage permissions are granted before the upload click opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        click(add.findViewById(R.id.tvScWtSqs));
        Intent picker = shadowOf(add).getNextStartedActivity();
        File pdf = File.createTempFile("letter", ".pdf");
        // The temp file holds only a PDF header line. The step then waits until tvWtsqs shows text
        // after the upload.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(pdf));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", files));
        await(() -> !text(add, R.id.tvWtsqs).isEmpty());
    }

    /**
     * Both overloads cast to TextView, so EditText fields work as well. A missing id gives a
     * NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
