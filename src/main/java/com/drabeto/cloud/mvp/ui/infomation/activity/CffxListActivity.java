/*
 * Shows a penalty-risk list. initUI binds the shared views from the base class and then this
 * screen's search and three filter widgets, and initData sets the header title and fills the list.
 * Tapping a row opens CfxqDelActivity through gotoActBundle.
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

public class CffxListActivity extends BaseQybjActivity {

    private LinearLayout llSx1;
    private LinearLayout llSx2;
    private LinearLayout llSx3;
    private TextView tvSx1;
    private TextView tvSx2;
    private TextView tvSx3;
    private ImageView ivSx1;
    private ImageView ivSx2;
    private ImageView ivSx3;

    @Override
    protected void initUI() {
        findViews(this);
        // The no-argument overload belongs to this class and finds the search box and filter
        // widgets. The base findViews must run first because initRV reads rcyList and
        // customRefreshLayout.
        findViews();
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("处罚风险");
        initRV();
    }

    public void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_cffx_list) {
            @Override
            protected void convert(CommonViewHolder holder, String o, int position) {
                // The listener is set on each bind, and every row opens the same detail screen
                // regardless of position.
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // The bundle is passed with no entries.
                        gotoActBundle(CfxqDelActivity.class, b);
                    }
                });
            }
        };
        // Shown by the adapter when the list is empty.
        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });

        // Nine empty-string entries; convert ignores the value, so only the count sets the number
        // of rows.
        List<String> datas = new ArrayList<String>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        mAdapter.setNewData(datas);
    }

    /**
     * Looks up ids in this activity's own layout, activity_cffx_list.
     */
    private void findViews() {
        llSearch = findViewById(R.id.llSearch);
        etPersonnelSearch = findViewById(R.id.etPersonnelSearch);
        llSx1 = findViewById(R.id.llSx1);
        tvSx1 = findViewById(R.id.tvSx1);
        ivSx1 = findViewById(R.id.ivSx1);
        llSx2 = findViewById(R.id.llSx2);
        tvSx2 = findViewById(R.id.tvSx2);
        ivSx2 = findViewById(R.id.ivSx2);
        llSx3 = findViewById(R.id.llSx3);
        tvSx3 = findViewById(R.id.tvSx3);
        ivSx3 = findViewById(R.id.ivSx3);
    }

    /**
     * Declared after findViews; field order does not matter to the methods that assign these
     * fields.
     */
    private LinearLayout llSearch;
    private ClearEditText etPersonnelSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cffx_list;
    }
}
