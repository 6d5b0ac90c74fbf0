/*
 * Checks the template list's paging and row rendering. Twelve seeded templates fill a first page
 * of ten, load-more brings the count to 12, and a refresh brings it back to 10.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;

import org.junit.Test;

public class TemplateListTest extends AppTest {

    /** 合同模板: ten rows a page, load-more appends the rest, pull-down starts again at page 1. */
    @Test
    public void templatesAreBrowsedPagedAndRefreshed() {
        ContractManagerTest.seedTemplates(12);
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage();
        RecyclerView list = hub.findViewById(R.id.contract_recyclerView);
        CustomRefreshLayout refresh = hub.findViewById(R.id.contract_customRefreshLayout);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("模板1", ((TextView) first.findViewById(R.id.tv_contract_name)).getText().toString());
        // Seeded templates have contractType 1, expected to read 劳务合同.
        assertEquals("劳务合同", ((TextView) first.findViewById(R.id.tv_contract_type)).getText().toString());
        // Template 1 has auditStatus 0, shown as 新建 with its operate button visible; template 2
        // has 2, shown as 已审核 with the button invisible.
        assertEquals("状态：新建", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_operate).getVisibility());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("状态：已审核", ((TextView) second.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_operate).getVisibility());

        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        // Refresh replaces rather than appends, so the count drops from 12 back to one page of 10.
        refresh.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 10);
    }
}
