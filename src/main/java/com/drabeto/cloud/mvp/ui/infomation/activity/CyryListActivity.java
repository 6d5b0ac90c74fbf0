/*
 * Shows a list screen built on BaseQybjActivity, with a search box and two llSx/tvSx/ivSx header
 * groups. initUI fills this class's header fields and then the inherited views. initData sets the
 * title and runs initRV, which attaches an adapter of item_ryk_list rows, installs refresh
 * listeners, and loads nine rows. Tapping a row's clLayout opens CyryDelActivity.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CyryListActivity extends BaseQybjActivity{
    private LinearLayout llSearch;
    private ClearEditText etPersonnelSearch;
    private LinearLayout llSx1;
    private TextView tvSx1;
    private ImageView ivSx1;
    private LinearLayout llSx2;
    private TextView tvSx2;
    private ImageView ivSx2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyry_list;
    }

    @Override
    protected void initUI() {

        // Unlike CpwxListActivity, this class looks up its own header views before the inherited
        // ones.
        findViews();
        findViews(this);

    }

    @Override
    protected void initData() {
        topTvCenterText.setText("从业人员");
        initRV();
    }

    public void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_ryk_list) {
            @Override
            protected void convert(CommonViewHolder viewHolder, String item, int position) {
                // The listener is attached to clLayout on each bind, so a recycled row simply
                // replaces its earlier listener.
                viewHolder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The Bundle is empty, and CyryDelActivity reads no extras, so every row
                        // leads to identical content.
                        Bundle bundle = new Bundle();
                        gotoActBundle(CyryDelActivity.class, bundle);
                    }
                });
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

        // Nine entries produce nine rows; convert ignores their values.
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

    /**
     * The ids must exist in activity_cyry_list with these view types, or the casts fail at
     * runtime.
     */
    private void findViews() {
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        etPersonnelSearch = (ClearEditText) findViewById(R.id.etPersonnelSearch);
        llSx1 = (LinearLayout) findViewById(R.id.llSx1);
        tvSx1 = (TextView) findViewById(R.id.tvSx1);
        ivSx1 = (ImageView) findViewById(R.id.ivSx1);
        llSx2 = (LinearLayout) findViewById(R.id.llSx2);
        tvSx2 = (TextView) findViewById(R.id.tvSx2);
        ivSx2 = (ImageView) findViewById(R.id.ivSx2);
    }
}
