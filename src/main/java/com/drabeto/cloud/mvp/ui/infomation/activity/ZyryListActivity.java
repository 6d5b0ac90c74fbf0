/*
 * Shows the "主要人员" list screen. BaseQybjActivity supplies the title, list, adapter and
 * refresh-layout fields used here. initUI looks the views up with findViews, and initData relies
 * on that having run first, because it sets the title and builds the list from those views.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ZyryListActivity extends BaseQybjActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zyry_list;
    }

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("主要人员");
        initRV();
    }

    //初始化主要人员列表
    public void initRV() {
        // Rows use item_zyry_list and convert binds nothing, so each row shows only its layout's
        // fixed content.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_zyry_list) {
            @Override
            protected void convert(CommonViewHolder holder, String data, int position) {
            }

        };

        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);


        customRefreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });


        // convert ignores each string, so the count alone sets the row count: nine entries give
        // nine rows.
        List<String> data = new ArrayList();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        mAdapter.setNewData(data);
    }
}
