/*
 * Shows a list screen with nine identical rows built from one item layout. The view and adapter
 * fields come from BaseQybjActivity, so findViews in initUI must run before initData uses them.
 * Refresh and load-more listeners are attached with empty bodies. Rows are drawn without reading
 * their item string.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GqjgListActivity extends BaseQybjActivity {

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("股权结构");
        initRV();
    }

    public void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_gqjg_list) {

            @Override
            protected void convert(CommonViewHolder holder, String item, int position) {
                // A click listener is attached to each row's llLayout, but its body is empty, so
                // taps have no effect.
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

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
        return R.layout.activity_gqjg_list;
    }
}
