/*
 * Shows a scrolling list on a screen from BaseQybjActivity, using its recycler, refresh layout,
 * adapter field and title view, with a search box and three llSx/tvSx/ivSx header groups of its
 * own. initUI looks up the inherited views and then this class's own header views. initData sets
 * the title and calls initRV, which wires the adapter and layout manager, installs refresh
 * listeners, and loads a fixed nine-row list. Tapping any row opens CyryDelActivity with an empty
 * Bundle.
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

public class CpwxListActivity extends BaseQybjActivity{
    /**
     * Header views filled by the no-argument findViews; each llSx/tvSx/ivSx triple is a layout, a
     * label and an icon.
     */
    private LinearLayout llSearch;
    private ClearEditText etPersonnelSearch;
    private LinearLayout llSx1;
    private TextView tvSx1;
    private ImageView ivSx1;
    private LinearLayout llSx2;
    private TextView tvSx2;
    private ImageView ivSx2;
    private LinearLayout llSx3;
    private TextView tvSx3;
    private ImageView ivSx3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpwx_list;
    }

    @Override
    protected void initUI() {
        // The overload that takes the activity comes from the base class; the no-argument one
        // below fills only this class's fields.
        findViews(this);
        findViews();
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("裁判文书");
        initRV();
    }

    public void initRV() {
        // convert ignores item and position: each bound row gets only a click listener on
        // llLayout, set again every time the row is rebound.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_cpws_list) {
            @Override
            protected void convert(CommonViewHolder viewHolder, String item, int position) {
                viewHolder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The Bundle carries no extras, so every row opens the same detail screen.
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

        // Nine entries produce nine rows; convert never reads their values, so only the count
        // matters.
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
     * Every id must exist in activity_cpwx_list with the matching view type, or the cast throws
     * ClassCastException.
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
        llSx3 = (LinearLayout) findViewById(R.id.llSx3);
        tvSx3 = (TextView) findViewById(R.id.tvSx3);
        ivSx3 = (ImageView) findViewById(R.id.ivSx3);
    }
}
