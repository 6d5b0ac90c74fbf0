/*
 * Robolectric tests for the two ways of adding a company from the company list: creating one in
 * steps or linking to an existing one. `choose` opens the list, taps its add action, picks create
 * or link on the choice screen and returns the intent of the screen that starts. Each test seeds
 * server data, drives the screen, answers pickers with `pick`, confirms the final AlertDialog,
 * waits for the audit hint, and checks the record the server stored. Before each test, `user`
 * creates a verified user and grants camera and storage permissions.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessActivity;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.business.CreateQyActivity;
import com.drabeto.cloud.mvp.ui.mine.business.GlqyActivity;
import com.drabeto.cloud.mvp.ui.mine.business.HyTypeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Creating a company in three steps and linking to an existing one, from my companies' "新增". */
public class CompanyTest extends AppTest {
    /**
     * Used both to create the verified user and as the contact phone typed into the create form.
     */
    private static final String PHONE = "13700000084";

    @Before
    public void user() {
        verifiedUser(PHONE, "周九", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A click that opens nothing fails here with a clear message instead of later in
        // `buildActivity`.
        if (intent == null) throw new AssertionError("no screen started");
        return intent;
    }

    /** My companies → 新增 → the choice of create or link, then the chosen screen. */
    private static Intent choose(int choice) {
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        later();
        click(list.findViewById(R.id.top_tv_right));
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class, next()).setup().get();
        // `choice` is the view id on the choice screen: `R.id.ivCjqy` leads to create and
        // `R.id.ivGlqy` to link.
        click(business.findViewById(choice));
        return next();
    }

    /** Clicks the row showing that text (its nearest clickable parent). */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /**
     * Depth-first search for the first TextView whose text equals `text` exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static View lastDialog() {
        // Idling first lets a dialog opened by the last click be created and shown before it is
        // read.
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Idles before so the AlertDialog exists, clicks its positive button, and idles after so the
     * work the click posts runs.
     */
    private static void confirm() {
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pick(Activity a, Intent result) {
        // The picker the last click started is answered with RESULT_OK, using its own intent as
        // the request so the screen matches the reply.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private static String temp(String suffix) throws Exception {
        File f = File.createTempFile("company", suffix);
        // The suffix gives the extension each step needs (.jpg for the licence photo, .pdf for the
        // authorisation file), and the four bytes make the file non-empty.
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        return f.getPath();
    }

    @Test
    public void createACompanyWithLicencePhotoIndustryAndAuthorisationFile() throws Exception {
        server.setData("app/subject/ocrIcredit", JsonParser.parseString("{\"name\":\"华建工程有限公司\","
                + "\"businessLicense\":\"91110000MA01ABCD1X\",\"legalPerson\":\"周九\",\"address\":\"北京市海淀区\","
                + "\"effDate\":\"长期\",\"businessScope\":\"房屋建筑施工\"}"));
        server.setData("system/supplier/library/businessTree", JsonParser.parseString(
                "[{\"id\":\"10\",\"label\":\"建筑业\",\"children\":[{\"id\":\"11\",\"label\":\"房屋建筑\"}]}]"));
        CreateQyActivity create = Robolectric.buildActivity(CreateQyActivity.class, choose(R.id.ivCjqy)).setup().get();
        TextView name = create.findViewById(R.id.tvGsmc);

        click(create.findViewById(R.id.ivYyzz));
        // The licence photo is returned as a one-path string list under "select_result".
        pick(create, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(temp(".jpg")))));
        // The recognition result arrives asynchronously, so the name field is awaited before the
        // other field is checked.
        await(() -> "华建工程有限公司".equals(name.getText().toString()));
        assertEquals("91110000MA01ABCD1X", ((TextView) create.findViewById(R.id.tvTyshdm)).getText().toString());

        click(create.findViewById(R.id.tvHylx));
        HyTypeActivity industry = Robolectric.buildActivity(HyTypeActivity.class, next()).setup().get();
        await(() -> find(industry.getWindow().getDecorView(), "建筑业") != null);
        clickText(industry.getWindow().getDecorView(), "建筑业");
        // `tvQueDing` confirms the industry choice and returns its label to the create form.
        click(industry.findViewById(R.id.tvQueDing));
        assertEquals("建筑业", ((TextView) create.findViewById(R.id.tvHylx)).getText().toString());

        click(create.findViewById(R.id.tvGsgm));
        clickText(lastDialog(), "100-499人");
        ((TextView) create.findViewById(R.id.etLxr)).setText("周九");
        ((TextView) create.findViewById(R.id.etPhone)).setText(PHONE);
        // `btNext` moves to the step holding the authorisation file and submit button.
        click(create.findViewById(R.id.btNext));
        click(create.findViewById(R.id.ivSqs));
        clickText(lastDialog(), "文件");
        ArrayList<EssFile> files = new ArrayList<>(Collections.singletonList(new EssFile(temp(".pdf"))));
        pick(create, new Intent().putParcelableArrayListExtra("extra_result_selection", files));
        // The wait ends when the loading dialog shown while the file is handled is hidden.
        await(() -> !create.LoadingDialog().isShowing());
        click(create.findViewById(R.id.ivSelect));
        click(create.findViewById(R.id.btSubmit));
        confirm();
        await(() -> "资料正在审核中，请耐心等待".equals(((TextView) create.findViewById(R.id.tvShHint)).getText().toString()));

        assertEquals(View.VISIBLE, create.findViewById(R.id.llTjSh).getVisibility());
        JsonObject company = server.records("app/subject").get(0);
        assertEquals("华建工程有限公司", company.get("name").getAsString());
        // `mainBusiness` stores the id "10" of the chosen industry node, not its label.
        assertEquals("10", company.get("mainBusiness").getAsString());
        assertEquals("100-499人", company.get("companySize").getAsString());
        assertTrue(company.get("certificateUrl").getAsString().endsWith(".pdf"));
        // A new company is stored with status "0", matching the audit hint shown on screen.
        assertEquals("0", company.get("status").getAsString());
    }

    @Test
    public void linkToAnExistingCompanyWaitsForItsAudit() {
        JsonObject existing = new JsonObject();
        existing.addProperty("name", "远大建设集团");
        existing.addProperty("businessLicense", "91110000MA02EFGH2Y");
        existing.addProperty("legalPerson", "吴十");
        // `server.put` sets an "id" on `existing`, which the link record must later reference as
        // `subjectId`.
        server.put("app/subject", existing);
        GlqyActivity link = Robolectric.buildActivity(GlqyActivity.class, choose(R.id.ivGlqy)).setup().get();

        ((TextView) link.findViewById(R.id.etSearch)).setText("远大");
        await(() -> find(link.findViewById(R.id.rcyList), "远大建设集团") != null);
        clickText(link.findViewById(R.id.rcyList), "远大建设集团");
        assertEquals("公司名称：远大建设集团", ((TextView) link.findViewById(R.id.tvGsmc)).getText().toString());
        click(link.findViewById(R.id.btSubmit));
        confirm();
        await(() -> "资料正在审核中，请耐心等待".equals(((TextView) link.findViewById(R.id.tvShHint)).getText().toString()));

        assertEquals("提交成功", lastToast());
        JsonObject conn = server.records("app/subject/v1/conn").get(0);
        assertEquals(existing.get("id").getAsString(), conn.get("subjectId").getAsString());
        // The link record is stored with audit status "0", matching the waiting hint.
        assertEquals("0", conn.get("auditStatus").getAsString());
    }
}
