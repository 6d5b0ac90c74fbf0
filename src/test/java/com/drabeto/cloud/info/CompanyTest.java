/*
 * Follows a company lookup from the information tab to a section list, with every screen fed by
 * records put on the shared server. Three companies are seeded, so the name search and then the
 * capital filter shrink the list from 3 to 2 to 1. The detail page shows section counts from the
 * detail/num data, and collecting posts the business code. laidOut forces a RecyclerView to
 * measure and lay out, so view holders exist for positional lookups.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.mvp.ui.infomation.activity.BgxxListActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.CompanyDelActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.CompanyListActivityNew;
import com.drabeto.cloud.mvp.ui.infomation.fragment.CorporateInfoFragmentNew;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J5 look up a company: from the company page, search by name, narrow by registered capital, open the detail with its counts, collect it, open a section list. */
public class CompanyTest extends InfoTestBase {

    /**
     * Measures with zero specs, then lays out at 1080 by 4000, enough room for the rows used here
     * to bind. It returns the same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void searchFilterDetailCollectAndSection() {
        user("13800000020", "2");
        server.setData("app/version/android/switch", JsonParser.parseString("[{name:'其他机型',switchX:'1'}]"));
        // Only A1 and A2 contain 建工, and their registerAmount differs (150 against 800); that
        // difference lets the capital filter keep one of them.
        for (String c : new String[]{"{id:'A1',name:'湖南建工集团',legalPerson:'张三',registerAmount:150,perTotal:5,cerTotal:6,personalTotal:7,qxStatus:[]}",
                "{id:'A2',name:'长沙建工公司',registerAmount:800,qxStatus:[]}", "{id:'A3',name:'岳麓园林公司',registerAmount:120,qxStatus:[]}"})
            server.put("app/home/subject", JsonParser.parseString(c).getAsJsonObject());
        server.put("app/home/subject/info", JsonParser.parseString("{id:'A1',name:'湖南建工集团',businessCode:'91430000X',registerAddress:'长沙市芙蓉区',collectFlag:false,qxStatus:[]}").getAsJsonObject());
        // Counts 3 and 4 for types 1 and 2 are the numbers the section list later shows beside its
        // second and third entries.
        server.setData("app/home/subject/detail/num", JsonParser.parseString("[{id:'n1',type:'1',counts:3},{id:'n2',type:'2',counts:4}]"));

        MainActivity home = home(R.id.menu_main_info);
        // The fragment may sit under another fragment's manager, hence find's recursive search and
        // the wait until it appears.
        await(() -> find(home.getSupportFragmentManager(), CorporateInfoFragmentNew.class) != null);
        CorporateInfoFragmentNew page = find(home.getSupportFragmentManager(), CorporateInfoFragmentNew.class);
        idle();
        later();
        // tvSearch on the company page starts the company list activity instead of searching in
        // place.
        click(page.getView().findViewById(R.id.tvSearch));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyListActivityNew.class.getName(), next.getComponent().getClassName());

        CompanyListActivityNew companies = Robolectric.buildActivity(CompanyListActivityNew.class, next).setup().get();
        RecyclerView list = companies.findViewById(R.id.rcyList);
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 3);
        ((EditText) companies.findViewById(R.id.etSearch)).setText("建工");
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 2);
        click(companies.findViewById(R.id.tvSx));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Picks the third option of rcyListZxzb. laidOut is needed first, because
        // findViewHolderForAdapterPosition returns null for rows that have not been bound.
        laidOut(filter.findViewById(R.id.rcyListZxzb)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llLayout).performClick();
        // tvQd confirms the filter, which must leave only 湖南建工集团.
        click(filter.findViewById(R.id.tvQd));
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);
        assertTrue(texts(laidOut(list)).contains("湖南建工集团"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clLayout).performClick();
        next = shadowOf(companies).getNextStartedActivity();
        assertEquals(CompanyDelActivity.class.getName(), next.getComponent().getClassName());
        CompanyDelActivity detail = Robolectric.buildActivity(CompanyDelActivity.class, next).setup().get();
        RecyclerView sections = laidOut(detail.findViewById(R.id.rcyListQybj));
        // Labels and counts are read as one joined text: 工商信息 with 0, then 3 and 4 from the seeded
        // count data.
        await(() -> texts(laidOut(sections)).startsWith("工商信息 | 0 | 股权结构 | 3 | 主要人员 | 4"));
        await(() -> "长沙市芙蓉区".equals(((TextView) detail.findViewById(R.id.tvAddress)).getText().toString()));

        later();
        // Collecting must toast 已收藏 and post businessCode 91430000X, taken from the info record.
        click(detail.findViewById(R.id.llSc));
        await(() -> "已收藏".equals(lastToast()));
        assertEquals("91430000X", server.records("app/home/subject/collect").get(0).get("businessCode").getAsString());

        // The section at position 3 opens BgxxListActivity.
        laidOut(sections).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.clLayout).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BgxxListActivity.class.getName(), next.getComponent().getClassName());
        BgxxListActivity changes = Robolectric.buildActivity(BgxxListActivity.class, next).setup().get();
        // No wait is used here: the adapter must hold nine rows as soon as setup ends.
        assertEquals(9, ((CommonRvAdapter<?>) ((RecyclerView) changes.findViewById(R.id.rcyList)).getAdapter()).getData().size());
    }
}
