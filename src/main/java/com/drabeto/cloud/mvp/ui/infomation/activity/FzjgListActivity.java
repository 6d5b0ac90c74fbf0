/*
 * Shows a list screen with nine identical rows, and tapping any row opens FzjgDelActivity.
 * initData sets the title bar text and then builds the list. The list views (topTvCenterText,
 * rcyList, customRefreshLayout) and the shared mAdapter and bundle fields come from
 * BaseQybjActivity. findViews in initUI must resolve those views before initData touches them.
 * Pull-to-refresh and load-more listeners are attached, but their bodies are empty.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.os.Bundle;
import android.view.View;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FzjgListActivity extends BaseQybjActivity {

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("分支机构");
        initRV();
    }

    public void initRV() {
        // Rows are drawn from the item layout alone: the item string is never read, so every row
        // looks and behaves the same.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_fzjg_list) {

            @Override
            protected void convert(CommonViewHolder holder, String item, int position) {
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new empty Bundle goes into the shared bundle field on every tap, so
                        // the detail screen receives no row-specific extras.
                        bundle = new Bundle();
                        gotoActBundle( FzjgDelActivity.class,bundle);
                    }
                });
            }
        };
        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });
        // Nine empty placeholder strings make the adapter render exactly nine rows.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        mAdapter.setNewData(strings);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fzjg_list;
    }
}
