/*
 * Shows the list of WorkUserSelect entries that the presenter fetches, with pull-to-refresh and a
 * loading state. initData sets the title, wraps the refresh layout in a LoadSir load service,
 * attaches the adapter, shows the loading callback and asks the presenter for data. The presenter
 * answers through getWorkListAll or onUnsuccessful. Both end in stopView, which swaps the loading
 * callback for the content and stops the refresh indicators. A single list, mList, is reused
 * across every load.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerEnterpriseInfoComponent;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.EnterpriseInfoPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.EnterpriseInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  企业信息
 */
public class EnterpriseInfoActivity extends CloudBaseActivity<EnterpriseInfoPresenter>
        implements EnterpriseInfoContract.View {
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until initData registers it, which is why stopView checks it.
     */
    private LoadService loadService;
    private EnterpriseInfoAdapter mAdapter;
    /**
     * The one backing list. It is cleared and refilled on each result and handed to the adapter.
     */
    private List<WorkUserSelect> mList;

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;

    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;


    /**
     * Builds the component with the app component and this view, then injects mPresenter. loadData
     * calls the presenter, so injection has to happen before initData.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEnterpriseInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns only the layout resource. The bound views all come from it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        // 企业信息  构築 view
        return R.layout.activity_enterprise_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("企业信息");

        // The load service wraps the refresh layout, so showCallback and showSuccess switch what
        // that area displays.
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));
        mList = new ArrayList<>();
        mAdapter = new EnterpriseInfoAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // A pull repeats the initial sequence. The answer lands in getWorkListAll, which replaces
        // the rows rather than appending.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });

        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    /**
     * Single entry point for both the first load and each refresh. The result arrives
     * asynchronously through the View callbacks.
     */
    private void loadData() {
        mPresenter.getWorkListAll();
    }

    @Override
    public void getWorkListAll(List<WorkUserSelect> list) {
        // Cleared first so a refresh does not append to the previous result. Only a non-null,
        // non-empty list is handed to the adapter, but the adapter is told of every result, so an
        // empty one clears the old rows.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            mAdapter.setNewData(mList);
        }
        mAdapter.notifyDataSetChanged();
        stopView();
    }


    /**
     * On failure, only the loading and refresh states end. mList and the adapter are left as they
     * were.
     */
    @Override
    public void onUnsuccessful() {
        stopView();
    }

    /**
     * The null checks let this run if a callback arrives before initData set loadService, or after
     * the bound view fields were cleared.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The back arrow in the top bar closes the screen.
     */
    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }
}
