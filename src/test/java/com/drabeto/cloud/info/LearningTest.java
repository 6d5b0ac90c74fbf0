/*
 * Loads the learning list inside PageHost with one seeded entry and opens its detail through the
 * adapter's click listener. It then checks the detail's title, read-count text and player source.
 * PageHost.page is a static field read when the host is built, so it is assigned before
 * buildActivity.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.infomation.activity.LearningDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.fragment.LearningCenterFragment;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JzvdStd;

/** J3 watch a learning video: the learning page lists entries and a row opens the detail with its player. */
public class LearningTest extends InfoTestBase {

    @Test
    public void listAndDetailWithPlayer() {
        user("13800000002", "1");
        // The entry carries readCount 12 and a video url on the test server; both must reappear on
        // the detail page.
        JsonObject lc = new JsonObject();
        lc.addProperty("id", "201");
        lc.addProperty("title", "安全施工");
        lc.addProperty("content", "高处作业要点");
        lc.addProperty("createTime", "2026-12-01");
        lc.addProperty("readCount", "12");
        lc.addProperty("videoUrl", server.baseUrl() + "files/v.mp4");
        server.put("app/lc", lc);

        PageHost.page = LearningCenterFragment::newInstance;
        ActivityController<PageHost> controller = Robolectric.buildActivity(PageHost.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The adapter can still be null while the fragment loads, so it is checked before its
        // count.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row's own click needs RecyclerView 1.2 under BRVAH 3.0.14 (pinned 1.1.0), so the adapter's listener is called.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        later();
        // Position 0 is the only row, the seeded entry 201.
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewHolderForAdapterPosition(0).itemView, 0);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LearningDetailsActivity.class.getName(), next.getComponent().getClassName());

        LearningDetailsActivity detail = Robolectric.buildActivity(LearningDetailsActivity.class, next).setup().get();
        TextView readCount = detail.findViewById(R.id.lc_details_tv_read_count);
        // The read count is shown with 点击 appended, giving 12点击.
        await(() -> "12点击".contentEquals(readCount.getText()));
        assertEquals("安全施工", ((TextView) detail.findViewById(R.id.lc_details_tv_title)).getText().toString());
        JzvdStd player = detail.findViewById(R.id.item_lc_details_videoplayer);
        // The player's current url must equal the seeded videoUrl, showing the detail handed it to
        // JzvdStd.
        assertEquals(lc.get("videoUrl").getAsString(), player.jzDataSource.getCurrentUrl().toString());
    }
}
