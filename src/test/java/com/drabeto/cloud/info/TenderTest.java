/*
 * Uploads a small bill to the server with OkHttp and stores a tender whose attachment and billUrl
 * both point at the returned address. It then opens the tender's detail from the third page of the
 * information tab. The detail must show the title, the content with its HTML tags stripped, and a
 * visible bid button. Tapping the bill download must toast "下载成功" and write a file whose bytes
 * equal BILL.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.fragment.RecommendFragment;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J6 read a tender (information tab, bidding page, its row) and download its bill of quantities. */
public class TenderTest extends InfoTestBase {

    /**
     * These UTF-8 bytes are compared byte for byte with the downloaded file, so any change on the
     * way fails the test.
     */
    static final byte[] BILL = "序号,名称,数量\n1,钢筋,20\n".getBytes(StandardCharsets.UTF_8);

    /** Puts a file on the stand-in the way an upload does and answers its address. */
    static String upload(String token, String name, byte[] bytes) throws IOException {
        // Sends one form part named "file" that carries the raw bytes as application/octet-stream.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        // try-with-resources closes the response. The address is read from data.url in the JSON
        // body, and a body without it throws.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "file/upload")
                .header("Authorization", token).post(body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
    }

    /**
     * The same url serves as the attachment and as billUrl. The content's tags must be dropped by
     * the detail, which the "招标内容" check relies on.
     */
    static JsonObject tender(String id, String billUrl) {
        JsonObject bidding = new JsonObject();
        bidding.addProperty("id", id);
        bidding.addProperty("biddingName", "一号楼土建招标");
        bidding.addProperty("createTime", "2026-12-01");
        bidding.addProperty("content", "<p>招标<b>内容</b></p>");
        JsonArray attachments = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("originFileName", "招标文件.pdf");
        a.addProperty("url", billUrl);
        attachments.add(a);
        bidding.add("attachments", attachments);
        bidding.addProperty("billUrl", billUrl);
        return bidding;
    }

    /** The tender's detail, opened the way a user does: information tab, the bidding page (the third, no company page), the only row. */
    static BiddingDetailsActivity openFromTheBiddingPage() {
        MainActivity home = home(R.id.menu_main_info);
        ViewPager pager = home.findViewById(R.id.mViewPager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2);
        idle();
        // Casting getItem(2) to RecommendFragment requires the bidding page to be that class.
        RecommendFragment page = (RecommendFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // One stored tender gives exactly one row.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        later();
        // Here the row's own performClick is used, not an adapter listener.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BiddingDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BiddingDetailsActivity.class, next).setup().get();
    }

    @Test
    public void detailAndBillDownload() throws IOException {
        user("13800000003", "2");
        // The bill is uploaded under this user's token before the tender is stored, because the
        // tender needs the bill's url.
        server.put("app/bidding", tender("301", upload(server.tokenFor("13800000003"), "bill.xlsx", BILL)));

        BiddingDetailsActivity activity = openFromTheBiddingPage();
        TextView title = activity.findViewById(R.id.bidding_details_title);
        await(() -> "一号楼土建招标".contentEquals(title.getText()));
        TextView content = activity.findViewById(R.id.bidding_details_content);
        // trim allows surrounding whitespace; the tags themselves must already be gone.
        assertEquals("招标内容", content.getText().toString().trim());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_want_bid).getVisibility());

        later();
        activity.findViewById(R.id.tv_download_bill_of_quantities).performClick();
        // The expected name is 工程量清单 plus the tender id 301 plus .xlsx, in the app's external
        // Downloads directory.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "工程量清单301.xlsx");
        // The file is read only after the success toast, so the download has finished by then.
        await(() -> "下载成功".equals(lastToast()));
        assertArrayEquals(BILL, Files.readAllBytes(saved.toPath()));
    }
}
