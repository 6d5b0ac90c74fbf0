/*
 * Drives the news page end to end inside PageHost. Twelve news records are put on the server under
 * "app/cms" and the page is shown. Its first load must hold ten rows, and a load-more must bring
 * the count to twelve. The first row's click is then fired through the adapter's listener. The
 * intent it starts builds the detail activity, whose title and content must show record 1.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.infomation.activity.NewsDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.fragment.NewsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J2 read news: the news page lists a page, loads the next one, and a row opens its detail. */
public class NewsTest extends InfoTestBase {

    /**
     * Builds record i with id 100+i, so news(1) gets "101". The day digit is i%9+1, which stays
     * within 1 to 9 for any non-negative i: i=9 gives 1 and i=10 gives 2.
     */
    private static JsonObject news(int i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(100 + i));
        o.addProperty("title", "资讯" + i);
        o.addProperty("content", "<p>正文" + i + "</p>");
        o.addProperty("createTime", "2026-12-0" + (i % 9 + 1));
        o.add("attachments", new JsonArray());
        return o;
    }

    @Test
    public void listNextPageAndDetail() {
        user("13800000001", "1");
        for (int i = 1; i <= 12; i++) server.put("app/cms", news(i));
        // Must be set before the activity is built, because PageHost's onCreate calls page.get()
        // to make its root fragment.
        PageHost.page = NewsFragment::newInstance;
        ActivityController<PageHost> controller = Robolectric.buildActivity(PageHost.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Ten of the twelve records arrive on the first load, so two are left for the next page.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        CustomRefreshLayout refresh = controller.get().findViewById(R.id.customRefreshLayout);
        // The refresh layout's load-more must append the remaining two records.
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);

        // Measuring and laying out in a tall box binds the rows, so
        // findViewHolderForAdapterPosition(0) below returns a holder rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        // The row's own click needs RecyclerView 1.2 under BRVAH 3.0.14 (pinned 1.1.0), so the adapter's listener is called.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        later();
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewHolderForAdapterPosition(0).itemView, 0);
        // Robolectric's shadow returns the intent the page started, and it must target the news
        // detail.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The detail is built from that same intent, so it receives the extras the list put in it.
        // Its title arrives later, which is why the title is awaited before the content is
        // checked.
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.news_details_title);
        await(() -> "资讯1".contentEquals(title.getText()));
        assertTrue(((TextView) detail.findViewById(R.id.news_details_content)).getText().toString().contains("正文1"));
    }
}
