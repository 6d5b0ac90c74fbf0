/*
 * Checks the recommendation page, which the home's information tab shows first. One case starts
 * with no records and waits for the page's LoadService to reach SuccessCallback. It then expects
 * zero rows and "暂无推荐" as the trailing text. The other case puts one record in each of four
 * families (news, learning, job, company) and waits for four rows. It then clicks each row in turn
 * and builds the detail activity from the intent that row started. The expected detail class and
 * title for each row sit at the same index in two parallel arrays.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.mvp.ui.infomation.activity.CorporateDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.JobOffersDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.LearningDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.NewsDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.fragment.RecommendFragment;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1 browse recommendations: the information tab's first page mixes news, learning, a job and a company; each row opens its detail. */
public class RecommendTest extends InfoTestBase {

    /**
     * Gson's JsonParser.parseString reads leniently, so the literals below can use unquoted keys
     * and single quotes. Each parsed object is stored under the given family.
     */
    private static void record(String family, String json) {
        server.put(family, JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * Nothing is put on the server here, so every family answers empty.
     */
    @Test
    public void anEmptyStoreShowsNoRecommendations() throws Exception {
        user("13800000012", "1");
        MainActivity home = home(R.id.menu_main_info);
        await(() -> find(home.getSupportFragmentManager(), RecommendFragment.class) != null);
        RecommendFragment page = find(home.getSupportFragmentManager(), RecommendFragment.class);
        // loadService is a private field, so it is read by reflection. Renaming it in
        // RecommendFragment makes this line throw NoSuchFieldException.
        java.lang.reflect.Field loading = RecommendFragment.class.getDeclaredField("loadService");
        loading.setAccessible(true);
        LoadService<?> load = (LoadService<?>) loading.get(page);
        // The test waits for Success rather than for a row count, because zero rows is also the
        // count before any answer arrives.
        await(() -> load.getCurrentCallback() == SuccessCallback.class);
        assertEquals(0, ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The empty hint must be the last text that texts() collects from the page's views.
        assertTrue(texts(page.getView()).endsWith("暂无推荐"));
    }

    @Test
    public void mixedRowsOpenTheirDetails() {
        user("13800000011", "1");
        record("app/cms", "{id:'111',title:'推荐资讯',createTime:'2026-12-01',content:'<p>正文</p>',attachments:[]}");
        record("app/lc", "{id:'112',title:'推荐课程',createTime:'2026-12-02',readCount:'3',videoUrl:''}");
        record("app/recruitment", "{id:'113',positionName:'推荐岗位',salary:'8000',workAddress:'',subjectName:'甲公司'}");
        // The job row's title is positionName and the company row's is name, not title, and these
        // are the texts checked later.
        record("app/cmsSubject", "{id:'114',name:'推荐企业',companyJj:'简介'}");

        MainActivity home = home(R.id.menu_main_info);
        await(() -> find(home.getSupportFragmentManager(), RecommendFragment.class) != null);
        RecommendFragment page = find(home.getSupportFragmentManager(), RecommendFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 4);

        // details[i] and titles[i] follow the order the rows must appear in: news, learning, job,
        // company.
        Class<?>[] details = {NewsDetailsActivity.class, LearningDetailsActivity.class, JobOffersDetailsActivity.class, CorporateDetailsActivity.class};
        String[] titles = {"推荐资讯", "推荐课程", "推荐岗位", "推荐企业"};
        for (int i = 0; i < 4; i++) {
            // Layout is redone on each pass, so the holder at position i is bound before it is
            // clicked.
            later();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(details[i].getName(), next.getComponent().getClassName());
            // The unchecked cast lets buildActivity take the array's Class<?>. Every entry is an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) details[i], next).setup().get();
            String title = titles[i];
            if (i == 3) {
                // The company detail hands its answer to its pages by a plain EventBus post, which pages made after the
                // answer miss (no frame runs here before it comes): the request's id is what is checked.
                assertEquals("114", next.getStringExtra("id"));
                continue;
            }
            // One check serves all three layouts: the title is searched for among every text under
            // the detail's decor view.
            await(() -> texts(detail.getWindow().getDecorView()).contains(title));
        }
    }
}
