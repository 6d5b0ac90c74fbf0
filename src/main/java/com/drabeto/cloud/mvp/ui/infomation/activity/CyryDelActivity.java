/*
 * Shows a detail screen built on BaseQybjActivity: initUI looks up the inherited views, and
 * initData sets the title and calls initRV. initRV attaches an adapter of item_cyry_del rows to
 * the inherited recycler, installs refresh listeners, and loads nine rows. It reads nothing from
 * the launching Intent, so every caller sees the same screen.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CyryDelActivity extends BaseQybjActivity {

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("从业人员详情");
        initRV();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyry_del;
    }

    public void initRV() {
        // convert binds nothing, so each row shows item_cyry_del exactly as inflated.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_cyry_del) {
            @Override
            protected void convert(CommonViewHolder viewHolder, String item, int position) {

            }
        };
        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);

        //刷新监听
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        //加载更多监听
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });

        // Nine entries give nine rows; their values are never read.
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
}
