/*
 * Builds a list screen on top of BaseQybjActivity, which supplies the list, refresh layout, title
 * view and adapter field used here. initUI looks up the views, then initData sets the title and
 * fills the list through initRV. Tapping any row's clLayout view opens JzzzDelActivity.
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
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 类描述：建筑资质
 */
public class JzzzListActivity extends BaseQybjActivity {

    private LinearLayout llTime;
    private TextView tvTime;
    private ImageView ivTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzzz_list;
    }

    @Override
    protected void initUI() {
        findViews();
        // The one-argument findViews overload is not declared here, so it comes from the base
        // class; the private no-argument one binds only the time-filter views.
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("建筑资质");
        initRV();
    }

    public void initRV() {
        // Rows ignore both the bound string and its position, so every row looks and behaves the
        // same.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_jzzz_list) {
            @Override
            protected void convert(CommonViewHolder holder, String bean, int position) {
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new Bundle is stored in the inherited field on each tap, so extras
                        // from an earlier tap never reach the detail screen.
                        JzzzListActivity.this.bundle = new Bundle();
                        JzzzListActivity.this.gotoActBundle(JzzzDelActivity.class, JzzzListActivity.this.bundle);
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
        // Nine empty strings give the adapter nine rows; convert never reads them, so only the
        // count matters.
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

    private void findViews() {
        llTime =  findViewById(R.id.llTime);
        tvTime =  findViewById(R.id.tvTime);
        ivTime =  findViewById(R.id.ivTime);
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
