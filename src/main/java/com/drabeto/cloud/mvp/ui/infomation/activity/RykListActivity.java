/*
 * Shows the personnel library screen with two filter headers, a search box and a list. ButterKnife
 * binds the views in initUI. initData then sets the title and fills the adapter with nine
 * empty-string rows. onClick handles the header and back taps routed by the bound click listeners.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员库列表
 */
public class RykListActivity extends BaseActivity {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tvZclx)
    TextView tvZclx;
    @BindView(R.id.ivZclx)
    ImageView ivZclx;
    @BindView(R.id.llZclx)
    LinearLayout llZclx;
    @BindView(R.id.tvZczy)
    TextView tvZczy;
    @BindView(R.id.ivZczy)
    ImageView ivZczy;
    @BindView(R.id.llZczy)
    LinearLayout llZczy;
    @BindView(R.id.etPersonnelSearch)
    ClearEditText etPersonnelSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;

    public CommonRvAdapter mAdapter;
    public int pageNum = 1;

    @Override
    protected void initUI() {
        // Must run before initData, which writes topTvCenterText and uses rcyList.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("人员库");

        initRV();
    }

    /**
     * Assigns mAdapter and sets its default empty view in one expression. It then attaches the
     * adapter to the list and fills it with fixed rows.
     */
    public void initRV() {
        (mAdapter = new CommonRvAdapter<String>(R.layout.item_ryk_list) {
            @Override
            protected void convert(CommonViewHolder holder, final String bean, int position) {
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }).setDefEmptyView(this);

        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });

        // Nine empty strings produce nine rows. convert ignores the value and only sets the row
        // click listener.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setNewData(list);
    }

    /**
     * Clicks arrive through the debounced listeners for these three ids; only the back icon acts,
     * closing the screen.
     */
    @OnClick({R.id.top_iv_left_img, R.id.llZclx, R.id.llZczy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.llZclx:

                break;
            case R.id.llZczy:

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ryk_list;
    }
}
