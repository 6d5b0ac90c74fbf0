/*
 * Shows the child structures of one ConstructEntity passed in through the intent extras. initData
 * first builds the adapter and list, then reads the entity under the key "ConstructEntity". Its
 * structure name becomes the title and its getChildren list fills a single-column RecyclerView.
 * Tapping the back image finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

/**
 * 施工管理：施工结构 工程结构  子级List
 */
public class SjgjListActivity extends BaseActivity {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    private CommonRvAdapter mAdapter;
    /**
     * Assigned only when the intent carries extras; it stays null otherwise.
     */
    private ConstructEntity constructEntity;//上个界面传递过来的数据

    @Override
    protected int getLayoutId() {return R.layout.activity_sjgj_list;}

    @Override
    protected void initUI() {ButterKnife.bind(this);}


    @Override
    protected void initData() {
        // Must run before the extras are read, because mAdapter is created there and is used
        // below.
        initRV();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            constructEntity = bundle.getParcelable("ConstructEntity");
            topTvCenterText.setText(StringUtil.getString(constructEntity.getStructureName()));
            // With a null children list nothing is passed to the adapter, so the empty view set in
            // initRV stays in place.
            if (constructEntity.getChildren() != null) {
                mAdapter.setNewData(constructEntity.getChildren());
            }
        }

    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<ConstructEntity>(R.layout.item_sjgj_list) {
            @Override
            protected void convert(CommonViewHolder holder, ConstructEntity constructEntity, int position) {
                holder.setText(R.id.tvName, StringUtil.getString(constructEntity.getStructureName()));

            }
        }).setDefEmptyView(this);

        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A LinearLayoutManager with default settings lays the rows out as one vertical column.
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }


    @OnClick(R.id.top_iv_left_img)
    public void onClick(View view) {
        // Only the back image is listed in @OnClick, so this switch sees only that id.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }


}
