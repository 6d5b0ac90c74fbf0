package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.infomation.fragment.SDCenterFragment;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SdDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J4 browse supply and demand: the information tab's supply page lists entries, a keyword narrows them, a row opens its detail (map shown, no manage menu). */
public class SupplyDemandTest extends InfoTestBase {

    @Test
    public void listSearchAndDetail() {
        user("13800000019", "1");
        server.put("app/sd", JsonParser.parseString("{id:'411',title:'求购钢材',content:'二十吨',createTime:'2026-12-01',phone:'13900000001',address:'长沙市岳麓区',latitude:'28.2',longitude:'112.9'}").getAsJsonObject());
        server.put("app/sd", JsonParser.parseString("{id:'412',title:'出租塔吊',content:'一台',createTime:'2026-12-02',phone:'13900000002'}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_info);
        ViewPager pager = home.findViewById(R.id.mViewPager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(4);
        idle();
        SDCenterFragment page = find(home.getSupportFragmentManager(), SDCenterFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);

        // No view of the page calls setTitle (the search box of the older home is gone); the page's own search path is used.
        page.setTitle("钢材");
        page.loadData();
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row's own click needs RecyclerView 1.2 under BRVAH 3.0.14 (pinned 1.1.0), so the adapter's listener is called.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        later();
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewHolderForAdapterPosition(0).itemView, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SdDetailActivity.class.getName(), next.getComponent().getClassName());

        SdDetailActivity detail = Robolectric.buildActivity(SdDetailActivity.class, next).setup().get();
        assertEquals("求购钢材", ((TextView) detail.findViewById(R.id.sd_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.map_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.top_tv_right).getVisibility());
    }
}
