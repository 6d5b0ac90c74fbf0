/*
 * Lists the user's supply-and-demand records, one page at a time. initData registers a LoadSir
 * loading overlay on the refresh layout, wires pull-to-refresh to page 1 and load-more to the next
 * page, and requests page 1. Each request goes through loadData to the presenter. Its answer
 * arrives in getSDListSuccess or onReturnFailed, and both end in stopView. An SDEvent, which
 * SdDetailActivity posts after a delete, reloads the list from the top. The add button opens
 * ReleaseSdActivity.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.SDEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerSupplyAndDemandComponent;
import com.drabeto.cloud.mvp.contract.SupplyAndDemandContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.presenter.SupplyAndDemandPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.SdListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SupplyAndDemandListActivity extends CloudBaseActivity<SupplyAndDemandPresenter> implements SupplyAndDemandContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.sd_recyclerView)
    RecyclerView sdRecyclerView;
    @BindView(R.id.sd_btn_add)
    Button sdBtnAdd;
    @BindView(R.id.sd_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_no_data_iv)
    ImageView mLlNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView mLlNoDataTv;
    /**
     * Collects rows across pages; this same list is handed to the adapter through setNewData.
     */
    private SdListAdapter sdListAdapter;
    private List<SDListEntity.RowsBean> mDataList;
    /**
     * pageNum is the page that the next request asks for, and each request asks for pagSize rows,
     * which is 10.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    private LoadService loadService;

    /**
     * Builds the Dagger component with this activity as the view and injects it, which sets the
     * mPresenter that loadData calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSupplyAndDemandComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supply_and_demand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("我的供求");
        // The overlay wraps the refresh layout: showCallback with LoadingCallback covers the list,
        // and showSuccess in stopView reveals it again.
        loadService = LoadSir.getDefault().register(findViewById(R.id.sd_customRefreshLayout));
        //适配器
        mDataList = new ArrayList<>();
        sdListAdapter = new SdListAdapter();
        sdRecyclerView.setLayoutManager(new LinearLayoutManager(SupplyAndDemandListActivity.this));
        sdRecyclerView.setAdapter(sdListAdapter);
        // Refresh makes the list visible again and hides the empty view, because an earlier empty
        // result hides the refresh layout.
        mCustomRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // The page number grows before the request, so after page 2 the next load-more asks for
        // page 3.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = pageNum + 1;
            loadData();
        });
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.top_iv_left_img, R.id.sd_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.sd_btn_add://添加
                // Only the add button checks isFastClick; the back arrow always finishes.
                if (PracticalUtil.isFastClick()) {
                    startActivity(new Intent(SupplyAndDemandListActivity.this, ReleaseSdActivity.class));
                }
                break;
        }
    }

    /**
     * EventBus handler that resets paging, scrolls to the top and turns load-more back on after
     * setNoMoreData(true) turned it off on the last page.
     */
    @Subscribe
    public final void SDEvent(SDEvent sdEvent) {
        pageNum = 1;
        sdRecyclerView.scrollToPosition(0);
        mCustomRefreshLayout.setNoMoreData(false);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        mPresenter.getCVList(pageNum, pagSize);
    }

    /**
     * 加载数据成功后
     */
    @Override
    public void getSDListSuccess(SDListEntity sdListEntity) {
        // The clear uses the page number from the response, so any page-1 response replaces the
        // list instead of adding to it.
        if (sdListEntity.getPageNum() == 1) {
            mDataList.clear();
        }
        // A null rows value adds nothing, which leaves the list empty after a page-1 response.
        if (sdListEntity.getRows() != null) {
            mDataList.addAll(sdListEntity.getRows());
        }
        // With no rows at all, the refresh layout is hidden and the empty placeholder is shown
        // with its image and text.
        if (mDataList != null && mDataList.size() > 0) {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            sdListAdapter.setNewData(mDataList);
            // For example, with pages equal to 3, load-more is turned off when page 3 arrives, and
            // SDEvent turns it back on with setNoMoreData(false).
            if (sdListEntity.getPageNum() == sdListEntity.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        } else {
            mCustomRefreshLayout.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mLlNoDataIv.setImageResource(R.mipmap.ic_zwgq);
            mLlNoDataTv.setText("暂无供求");
        }
        stopView();
    }

    @Override
    public void onReturnFailed() {
        // A failed request ends the loading and refresh indicators and keeps the rows already
        // shown.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        stopView();
    }

    /**
     * 关闭加载及刷新状态
     */
    private void stopView() {
        // The null checks allow this to be called even if the views or overlay are no longer set.
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }
}
