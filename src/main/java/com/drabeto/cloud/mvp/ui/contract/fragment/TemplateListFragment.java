/*
 * Shows a paged list of contract templates with pull-to-refresh and load-more. Refresh, load-more,
 * the LoadSir reload callback and an UpHtListEvent with flag 0 set pageNum and call loadData,
 * which sends the page request to the injected presenter. Replies arrive in
 * getContractTemplateListSuccess or onUnsuccessful, and both end in stopView. mList collects every page
 * since the last page-1 reply.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.event.UpHtListEvent;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerContractTemplateListComponent;
import com.drabeto.cloud.mvp.contract.ContractTemplateListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.presenter.ContractTemplateListPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractTemplateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TemplateListFragment extends CloudBaseFragment<ContractTemplateListPresenter> implements ContractTemplateListContract.View {
    @BindView(R.id.contract_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.contract_recyclerView)
    RecyclerView mRecyclerView;

    private ContractTemplateAdapter mAdapter;

    private List<ContractEntity> mList;

    private int pageNum = 1;
    private int pagSize = 10;

    private LoadService loadService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerContractTemplateListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sends auditStatus, contractType and contractName as empty strings. Unlike
     * PartContractListFragment, it sends no project id.
     */
    private void loadData() {
        if (mPresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pagSize", pagSize);
            params.put("auditStatus", "");
            params.put("contractType", "");
            params.put("contractName", "");
            mPresenter.getContractTemplateList(params);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        // The reload listener requests the current pageNum again without resetting it.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.contract_customRefreshLayout),
                (Callback.OnReloadListener) v -> {
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                });
        return view;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // No listener or operate interface is attached to this adapter.
        mAdapter = new ContractTemplateAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // Refresh restarts at page 1, and the page-1 reply clears mList.
        mCustomRefreshLayout.setOnRefreshListener(refreshlayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // Load-more advances pageNum before the request, so the reply is appended.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageNum++;
            loadData();
        });
        pageNum = 1;
        loadData();
    }

    @Override
    public void getContractTemplateListSuccess(CloudApiRowsResult<ContractEntity> listTData) {
        if (listTData.getPageNum() == 1) {
            mList.clear();
        }
        if (listTData.getRows() != null) {
            mList.addAll(listTData.getRows());
        }

        mAdapter.setList(mList);
        if (mList != null && mList.size() > 0) {
            if (listTData.getPageNum() == listTData.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The null checks allow calls after unbind has cleared the views.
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


    @Subscribe
    public final void UpHtListEvent(UpHtListEvent event) {
        if (event.getFlag() == 0) {
            pageNum = 1;
            loadData();
        }
    }

}
