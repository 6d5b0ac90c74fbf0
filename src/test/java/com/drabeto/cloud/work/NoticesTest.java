/*
 * Walks the notice list through paging, keyword search and the detail screen. Twelve notices are
 * seeded, so the first page shows ten and one load-more brings the other two. The search then
 * narrows the list to the one notice with a distinct title, and its detail must show that notice's
 * title, time and plain text content.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinActivity;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinDetailsActivity;

import org.junit.Test;

public class NoticesTest extends WorkTest {

    @Test
    public void listSearchNextPageAndDetail() {
        loginCompanyUser();
        // The day is i % 9 + 1, which stays between 1 and 9 (i = 9 gives 1, i = 11 gives 3), so
        // the date keeps a single-digit 2024-01-0d form.
        for (int i = 1; i <= 11; i++)
            server.put("app/news", json("{\"title\":\"通知" + i + "\",\"content\":\"<p>内容" + i + "</p>\",\"createTime\":\"2024-01-0" + (i % 9 + 1) + "\"}"));
        server.put("app/news", json("{\"title\":\"放假安排\",\"content\":\"<p>五一放假</p>\",\"createTime\":\"2024-04-30\"}"));

        // the company tab's notice line starts it without extras
        BulletinActivity activity = start(BulletinActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Ten is the first page the test expects; with twelve records the second page holds two.
        await(() -> count(list) == 10);

        ((CustomRefreshLayout) activity.findViewById(R.id.customRefreshLayout)).autoLoadMore();
        await(() -> count(list) == 12);

        ((EditText) activity.findViewById(R.id.et_personnel_search)).setText("放假");
        await(() -> count(list) == 1);
        assertEquals("放假安排", text(row(list, 0), R.id.item_tv_title));

        tapRow(list, 0);
        BulletinDetailsActivity details = next(activity, BulletinDetailsActivity.class);
        assertEquals("放假安排", text(details.getWindow().getDecorView(), R.id.tv_bulletin_title));
        assertEquals("2024-04-30", text(details.getWindow().getDecorView(), R.id.tv_bulletin_time));
        // The content was seeded inside a paragraph tag; only its text, trimmed, is compared.
        assertEquals("五一放假", text(details.getWindow().getDecorView(), R.id.tv_bulletin_content).trim());
    }
}
