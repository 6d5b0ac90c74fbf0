/*
 * Shows the categories cached on the device for the current user, keeping only the ones marked as
 * shown, in a list with a header row that opens a sorting screen and a footer row that opens an
 * add screen. initData reads the "type" extra and the user id, sets up the top bar, builds the
 * adapter in initRV and then fills it in getIndexList. initRV has to run first because
 * getIndexList writes into mAdapter. The "type" value chooses which cache key is read, and it is
 * passed unchanged to every screen opened from here. An AddZjGztEvent on the EventBus reloads the
 * list from the cache, so items added on the add screen appear when the user comes back.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.okhttp.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GztSetActivityNew extends BaseActivity {
    @BindView(R.id.top_iv_left_img) ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text) TextView topTvCenterText;
    @BindView(R.id.top_tv_right) TextView topTvRight;
    @BindView(R.id.top_iv_right) ImageView topIvRight;
    @BindView(R.id.public_top_ll) LinearLayout publicTopLl;
    @BindView(R.id.rcyList) RecyclerView rcyList;
    /**
     * Holds the extras for the next screen to open. Each click handler replaces it with a new
     * Bundle before filling it.
     */
    private Bundle bundle;
    /**
     * A value of 0 reads the cache under the getGsName key, and any other value reads it under
     * getXmName. When the intent has no extras it stays 0.
     */
    private int type;
    private CommonRvAdapter mAdapter;
    private UserEntity userEntity;
    /**
     * Stays null when no user info is cached, and is then passed as is to the cache-key lookups.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_set_new;
    }

    @Override
    protected void initUI() {
        // Fills the @BindView fields and connects the back icon and the right text to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        topTvCenterText.setText("工作台设置");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("所有");

        initRV();
        getIndexList();
    }

    private void initRV() {
        // Each row shows only the category name. The list behind it is replaced as a whole by
        // getIndexList.
        mAdapter = new CommonRvAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO>(R.layout.item_gzt_set) {
            @Override
            protected void convert(CommonViewHolder helper, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO item, int position) {
                helper.setText(R.id.tvName, StringUtil.getString(item.getCategoryName()));
                helper.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


            }

        };
        // The header and footer are inflated without a parent and get their click listeners before
        // they are handed to the adapter.
        RelativeLayout topT1View = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_gzt_set_head, null);
        findHeadViews(topT1View);
        mAdapter.addHeaderView(topT1View, null);
        RelativeLayout topT2View = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_gzt_set_foot, null);
        findFooterViews(topT2View);
        mAdapter.addFooterView(topT2View);


        // getIndexList switches this empty view to error type 3 when the cache holds no data.
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);

    }

    /**
     * Reads a JSON array string from the local cache, parses it into category objects and keeps
     * only those whose isShow is true, in their cached order. For example, a cache of [A shown, B
     * hidden, C shown] puts A and C in the list.
     */
    private void getIndexList() {
        String dataStr;
        if (type == 0) {
            dataStr = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        } else {
            dataStr = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
        }
        // With nothing cached, the current adapter data is left alone and only the empty view's
        // error type changes. The early return skips parsing.
        if (StringUtil.isEmpty(dataStr)) {
            mAdapter.setDefEmptyViewErrorType(3);
            return;
        }
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> listAll
                = GsonUtil.toClsList(dataStr, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> listAdd = new ArrayList<>();
        for (int i = 0; i < listAll.size(); i++) {
            if (listAll.get(i).isShow()) {
                listAdd.add(listAll.get(i));
            }

        }
        // Replaces the whole data set, so a reload after an event never duplicates rows.
        mAdapter.setNewData(listAdd);
    }

    private void findHeadViews(View topTView) {
        TextView tvHead = topTView.findViewById(R.id.tvHead);
        tvHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bundle = new Bundle();
                bundle.putInt("type", type);
                // The sorting screen receives the same type, so it works on the same cache key.
                gotoActBundle(GztPxActivityNew.class, bundle);
            }
        });
    }

    private void findFooterViews(View bottomTView) {
        ConstraintLayout clFoot = bottomTView.findViewById(R.id.clFoot);
        clFoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bundle = new Bundle();
                bundle.putInt("type", type);
                // Adding on that screen is expected to post AddZjGztEvent, which this activity
                // handles below to refresh.
                gotoActBundle(AddZjGztActivityNew.class, bundle);
            }
        });
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddZjGztEvent(AddZjGztEvent event) {
        getIndexList();
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                bundle = new Bundle();
                bundle.putInt("type", type);
                // The right-hand text opens the full list for the same type.
                gotoActBundle(GztAllActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events are no longer delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
