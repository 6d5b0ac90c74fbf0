/*
 * Walks a bidder from a tender's detail page to a submitted bid, answering each picker through the
 * Robolectric shadow of the bid activity. A bill file that is not a real workbook is rejected
 * first; a workbook built with Apache POI, holding one data row, is then accepted. A margin
 * screenshot and a qualification image follow as image-picker results. Finally, the tender request
 * body is checked field by field against the sheet and the file records the server kept.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.WantBidActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J7 submit a bid from the tender's row: bill sheet, margin screenshot and a qualification image, then the tender. */
public class BidTest extends InfoTestBase {

    /**
     * Wraps a tap on an activity's view between later() and idle(), so the activity buttons below
     * need a single call each.
     */
    private static void click(Activity activity, int id) {
        later();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Writes the text as UTF-8 into a file of that name under the app cache directory and returns
     * it. Files.write truncates by default, so an existing file is overwritten.
     */
    private static File file(String name, String text) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void billMarginImagesAndTender() throws IOException {
        user("13800000004", "2");
        // The tender's bill file is uploaded with the token of the same phone that is logged in.
        server.put("app/bidding", TenderTest.tender("302", TenderTest.upload(server.tokenFor("13800000004"), "b.xlsx", TenderTest.BILL)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        BiddingDetailsActivity detail = TenderTest.openFromTheBiddingPage();
        click(detail, R.id.btn_want_bid);
        // The bid screen is built from the intent the detail page started, so it gets whatever
        // extras that page passed.
        WantBidActivity bid = Robolectric.buildActivity(WantBidActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(bid);

        click(bid, R.id.ll_add_list_quotation);
        // The bill picker must be an ACTION_GET_CONTENT request.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // This file has an .xlsx name but plain text content, so it must be refused with
        // 请上传按清单模板填写的Excel文件. The wait also requires the loading dialog to close, so the failed
        // attempt has fully ended before the second pick.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("文本.xlsx", "sheet"))));
        await(() -> "请上传按清单模板填写的Excel文件".equals(lastToast()) && !bid.LoadingDialog().isShowing());
        File bill = new File(RuntimeEnvironment.getApplication().getCacheDir(), "清单.xlsx");
        // Builds a real workbook: a header row of the five template titles, then one row with code
        // 010101, count 20 and price 4500.5, which the assertions at the end expect back in the
        // tender.
        try (Workbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(bill)) {
            Row head = book.createSheet().createRow(0), row = book.getSheetAt(0).createRow(1);
            String[] titles = {"项目编码", "名称", "单位", "招标数量", "招标单价"};
            for (int c = 0; c < titles.length; c++) head.createCell(c).setCellValue(titles[c]);
            row.createCell(0).setCellValue("010101");
            row.createCell(1).setCellValue("钢筋");
            row.createCell(2).setCellValue("吨");
            row.createCell(3).setCellValue(20);
            row.createCell(4).setCellValue(4500.5);
            book.write(out);
        }
        // A second tap starts a new picker request, which is answered with the valid workbook.
        click(bid, R.id.ll_add_list_quotation);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        TextView uploaded = bid.findViewById(R.id.tv_upload_name);
        // Showing the name 清单.xlsx in tv_upload_name proves the sheet was accepted.
        await(() -> "清单.xlsx".contentEquals(uploaded.getText()));

        click(bid, R.id.ll_add_margin_screenshot);
        Intent margin = shadow.getNextStartedActivityForResult().intent;
        // Image pickers answer with a select_result list of file paths; here it holds one margin
        // image.
        shadow.receiveResult(margin, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(file("margin.png", "png").getPath()))));
        // The screen takes the address when the upload's answer reaches it (its loading dialog closes), not when the stand-in stores the file.
        await(() -> server.records("file").size() == 3 && !bid.LoadingDialog().isShowing());

        // A GridView creates no child views until it is measured and laid out; an exact width of
        // 1080 gives it a real first cell to click.
        GridView grid = bid.findViewById(R.id.grid_company_qualification);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        later();
        // The first grid cell starts the qualification image picker, read from the shadow just
        // below.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        Intent images = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(images, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(file("licence.png", "png").getPath()))));

        // Submitting must produce exactly one app/bidding/tender record.
        click(bid, R.id.btn_bid);
        await(() -> server.records("app/bidding/tender").size() == 1);
        JsonObject sent = server.records("app/bidding/tender").get(0);
        // biddingManageId comes from the tender id 302 seeded above.
        assertEquals("302", sent.get("biddingManageId").getAsString());
        assertEquals(1, sent.getAsJsonArray("quantities").size());
        JsonObject quantity = sent.getAsJsonArray("quantities").get(0).getAsJsonObject();
        // Each quantity field maps a sheet column: code, name, unit, count 20 into piddingCount
        // and price 4500.5 into piddingUnitPrice, compared with a 0.001 tolerance.
        assertEquals("010101", quantity.get("projectCode").getAsString());
        assertEquals("钢筋", quantity.get("projectName").getAsString());
        assertEquals("吨", quantity.get("materialUnitName").getAsString());
        assertEquals(20, quantity.get("piddingCount").getAsInt());
        assertEquals(4500.5, quantity.get("piddingUnitPrice").getAsDouble(), 0.001);
        // File records are indexed in upload order. Three exist after the margin upload, so index
        // 2 is the margin and index 3 the licence image. The tender sends the margin by url but
        // the qualification by id.
        assertEquals(server.records("file").get(2).get("url").getAsString(), sent.get("margin").getAsString());
        assertEquals(server.records("file").get(3).get("id").getAsString(), sent.getAsJsonArray("companyQualifications").get(0).getAsString());
    }
}
