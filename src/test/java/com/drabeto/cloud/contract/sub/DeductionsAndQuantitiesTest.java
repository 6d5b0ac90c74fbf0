/*
 * Exercises the details step of an existing subcontract and the quantity screen that prices bill
 * items. The first case seeds one contract, one work point and one quantity item, then opens the
 * edit screen from the list row and walks forward two steps. It then adds a deduction, round-trips
 * an exported spreadsheet through the import screen and saves a priced quantity, checking the
 * server records after each action. The second case opens the quantity list directly to check the
 * unit-price calculation. The private helpers feed a file into the import screen's picker and tap
 * the single work point in a list.
 */
package com.drabeto.cloud.contract.sub;

import static com.drabeto.cloud.contract.sub.OfflineSubcontractTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXxActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.AddKkxActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractQuantityListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.HtQdListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ImportListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.WorkPointListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DeductionsAndQuantitiesTest extends Sub {

    /** In a subcontract's details step: add a deduction, import a sheet for a work point, pick quantities and batch-save their amount. */
    @Test
    public void deductionIsAddedSheetImportedAndQuantitiesSaved() throws Exception {
        // Contract 61 already carries signers for both sides, the company and a letter address,
        // and the test clicks through the signing step without choosing any of them.
        server.put("app/contract/info/a", (JsonObject) JsonParser.parseString("{\"id\":\"61\",\"contractName\":\"土建分包合同\","
                + "\"contractType\":\"劳务合同\",\"status\":\"0\",\"createTime\":\"2026-12-05 09:00:00\",\"signType\":\"2\",\"settleType\":\"1\","
                + "\"clientAttr\":\"http://127.0.0.1:9/files/letter.pdf\",\"signUsers\":[{\"userId\":\"u1\",\"realName\":\"张三\",\"phone\":\"13900000001\"}],"
                + "\"partySignUsers\":[{\"userId\":\"u2\",\"realName\":\"李四\",\"phone\":\"13900000002\",\"subjectId\":\"c9\",\"subjectName\":\"鑫源劳务\",\"subjectResource\":\"1\"}]}"));
        server.put("app/wb/project/workPoint", (JsonObject) JsonParser.parseString("{\"id\":\"w1\",\"pointName\":\"1号工点\",\"code\":\"GD1\","
                + "\"categoryName\":\"桥梁\",\"hasConstruct\":0,\"auditStatus\":2}"));
        server.put("app/contract/quantity/item", (JsonObject) JsonParser.parseString("{\"pbqQuantityId\":\"q1\",\"projectCode\":\"010101\","
                + "\"projectName\":\"钢筋绑扎\",\"projectType\":\"1\",\"materialUnitName\":\"吨\",\"projectWorkPointId\":\"w1\",\"projectWorkPointName\":\"1号工点\"}"));
        ContractManagerActivity hub = openPartContracts();
        RecyclerView list = partList(hub);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getLayoutManager().findViewByPosition(0) != null);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_edit).performClick();
        AddFbhtXxActivity edit = next(hub, AddFbhtXxActivity.class);
        // Waiting for the company label from partySignUsers makes sure the loaded record has
        // filled the form before the first next click.
        await(() -> "鑫源劳务".equals(text(edit, R.id.tvZzmc)));
        click(edit.findViewById(R.id.tvNext));
        await(() -> edit.findViewById(R.id.llQsxx).getVisibility() == View.VISIBLE);
        later();
        click(edit.findViewById(R.id.tvNext));
        await(() -> edit.findViewById(R.id.llHtxq).getVisibility() == View.VISIBLE);

        later();
        // Deduction flow: choose the second name option, enter rate 5 and save. The edit screen
        // must then list that deduction in rcyKkx.
        click(edit.findViewById(R.id.tvKkx));
        AddKkxActivity kkx = next(edit, AddKkxActivity.class);
        click(kkx.findViewById(R.id.tvName));
        Dialog names = ShadowDialog.getLatestDialog();
        click(names.findViewById(R.id.rbType2));
        click(names.findViewById(R.id.tvConfirm));
        ((EditText) kkx.findViewById(R.id.etKkbl)).setText("5");
        click(kkx.findViewById(R.id.tvSave));
        await(kkx::isFinishing);
        RecyclerView deductions = edit.findViewById(R.id.rcyKkx);
        // Visibility alone is not enough, because the first row must also be laid out before its
        // text can be read.
        await(() -> deductions.getVisibility() == View.VISIBLE && deductions.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("农民工工资保证金", text(deductions.getLayoutManager().findViewByPosition(0), R.id.tvName));

        later();
        click(edit.findViewById(R.id.llDrqd));
        ImportListActivity sheet = next(edit, ImportListActivity.class);
        click(sheet.findViewById(R.id.tvGd));
        WorkPointListActivity points = next(sheet, WorkPointListActivity.class);
        tapFirstWorkPoint(points);
        assertEquals("1号工点", text(sheet, R.id.tvGd));
        later();
        // The export starts an activity whose data is the download address on the server's port.
        // The peek waits without consuming that intent, and the following get consumes it.
        click(sheet.findViewById(R.id.tvXz));
        await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        String address = shadowOf(sheet).getNextStartedActivity().getDataString();
        assertTrue(address.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        Workbook book;
        try (InputStream in = new URL(address).openStream()) {
            book = new XSSFWorkbook(in);
        }
        // Row 1 is the item row the exported sheet must hold, with the item name in column 1 and
        // the unit in column 4. Column 5 gets the count 20 that the import must store.
        Row exported = book.getSheetAt(0).getRow(1);
        assertEquals("钢筋绑扎", exported.getCell(1).getStringCellValue());
        assertEquals("吨", exported.getCell(4).getStringCellValue());
        exported.createCell(5).setCellValue(20);
        // Storage permissions are granted before the import click that opens the file picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        later();
        click(sheet.findViewById(R.id.llDrqd));
        // A file named .xlsx that holds only two bytes is not a readable workbook. The import must
        // reject it with the template toast and keep the screen open.
        File notSheet = File.createTempFile("sheet", ".xlsx");
        Files.write(notSheet.toPath(), new byte[]{'P', 'K'});
        pick(sheet, notSheet);
        await(() -> "请上传按清单模板填写的Excel文件".equals(lastToast()));
        assertTrue(!sheet.isFinishing());
        // The edited workbook is written to a fresh file and imported, and a successful import
        // finishes the screen.
        File xls = File.createTempFile("sheet", ".xlsx");
        try (OutputStream out = new FileOutputStream(xls)) {
            book.write(out);
        }
        later();
        click(sheet.findViewById(R.id.llDrqd));
        pick(sheet, xls);
        await(sheet::isFinishing);
        assertEquals("导入成功", lastToast());
        // The item count stays 1, so the import updated the seeded item rather than adding one;
        // its piddingCount now holds the 20 from column 5.
        assertEquals(1, server.records("app/contract/quantity/item").size());
        assertEquals(20, server.records("app/contract/quantity/item").get(0).get("piddingCount").getAsInt());

        later();
        click(edit.findViewById(R.id.llAddQd));
        WorkPointListActivity bill = next(edit, WorkPointListActivity.class);
        tapFirstWorkPoint(bill);
        // The work-point list starts the quantity screen for a result, and the test builds that
        // activity itself from the same intent.
        Intent open = shadowOf(bill).getNextStartedActivityForResult().intent;
        ContractQuantityListActivity quantities = Robolectric.buildActivity(ContractQuantityListActivity.class, open).setup().get();
        ListView rows = quantities.findViewById(R.id.lv_quantity);
        await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Checking the row's radio, then entering count 20 and tax-inclusive price 150.5, selects
        // the item for the save.
        row.findViewById(R.id.rb_project_code).performClick();
        ((EditText) row.findViewById(R.id.tv_count)).setText("20");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_cax_price)).setText("150.5");
        idle();
        quantities.findViewById(R.id.btn_save).performClick();
        await(quantities::isFinishing);
        // Worked value: 20 × 150.5 = 3010, returned as the float extra money, with 0.01 as the
        // allowed error.
        assertEquals(3010f, shadowOf(quantities).getResultIntent().getFloatExtra("money", 0), 0.01);
        await(() -> text(edit, R.id.tvHtPrice).contains("3010"));
        // The save also stores a detailed record tied to contract 61 with count 20, and the stored
        // contract amount rises above 3000.
        JsonObject saved = server.records("app/contract/quantity/item/detailed").get(0);
        assertEquals("61", saved.get("infoId").getAsString());
        assertEquals(20, saved.get("count").getAsInt());
        assertTrue(server.records("app/contract/info/a").get(0).get("contractAmount").getAsDouble() > 3000);
        later();
        // Clicking the price opens the bill list, which must show the saved item in its first row.
        click(edit.findViewById(R.id.tvHtPrice));
        HtQdListActivity bills = next(edit, HtQdListActivity.class);
        RecyclerView billRows = bills.findViewById(R.id.rcyList);
        await(() -> billRows.getLayoutManager().findViewByPosition(0) != null
                && billRows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvBh) != null);
        assertEquals("钢筋绑扎", text(billRows.getLayoutManager().findViewByPosition(0), R.id.tvName));
    }

    /** The price without tax is the tax-inclusive price less its tax: 113 at 13% gives 100. */
    @Test
    public void unitPriceLeavesTheTaxOut() {
        // The object that put returns is kept for the remove call below.
        JsonObject item = server.put("app/contract/quantity/item", (JsonObject) JsonParser.parseString("{\"pbqQuantityId\":\"q1\",\"projectName\":\"钢筋绑扎\",\"projectType\":\"1\"}"));
        openPartContracts();
        ContractQuantityListActivity quantities = openQuantities("61");
        ListView rows = quantities.findViewById(R.id.lv_quantity);
        await(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_cax_price)).setText("113");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_cax_rate)).setText("13");
        // The field is read right after the two setText calls with no idle, so it must be
        // recomputed as the text changes.
        String unitPrice = text(rows.getChildAt(0), R.id.et_unit_price);
        server.remove("app/contract/quantity/item", item);  // the other case counts the items
        assertEquals("100.0", unitPrice);
    }

    /**
     * Consumes the intent the import click started and answers it the way a picker would:
     * RESULT_OK with a one-file EssFile list under extra_result_selection. It must follow the
     * click that opened the picker, otherwise there is no intent to answer.
     */
    private static void pick(ImportListActivity sheet, File file) {
        Intent picker = shadowOf(sheet).getNextStartedActivity();
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(file));
        shadowOf(sheet).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", files));
    }

    /**
     * Waits for exactly one work point, since one is seeded, then clicks it as an item click at
     * position 0. The idle lets the choice reach the calling screen before the caller reads it.
     */
    private static void tapFirstWorkPoint(WorkPointListActivity points) {
        ListView list = points.findViewById(R.id.work_point_recyclerView);
        await(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
    }
}
