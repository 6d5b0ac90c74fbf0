/*
 * Shows a paged list of completed contracts for the project id stored in MMKV, asking the
 * presenter's listBComplete for ten rows at a time. initView registers the refresh layout with
 * LoadSir so that a reload shows the loading view and requests data again. initData wires up the
 * adapter and the refresh and load-more listeners, then asks for page 1. Replies arrive in
 * listBCompleteSuccess or listBCompleteFailed, and both end every loading indicator. Tapping an
 * item asks the presenter for a detail URL, which viewUrlSuccess opens either in the app's web
 * page or in an outside viewer.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerAlreadySignContractComponent;
import com.drabeto.cloud.mvp.contract.AlreadySignContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.presenter.AlreadySignContractPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractAdapter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractOperateInterface;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>描述：已终签合同</p>
 */
public class AlreadySignContractFragment extends CloudBaseFragment<AlreadySignContractPresenter> implements AlreadySignContractContract.View, ContractOperateInterface {
    /**
     * Filled by the view binding and set back to null on unbind, which is why stopView checks it
     * before use.
     */
    @BindView(R.id.contract_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.contract_recyclerView)
    RecyclerView mRecyclerView;

    private ContractAdapter mAdapter;
    /**
     * Holds rows from every page loaded so far; it is cleared only when a reply reports page 1 and
     * is handed whole to the adapter.
     */
    private List<ContractOwnerEntity> mList;
    /**
     * The next page to request, counted from 1; refresh resets it and load-more increments it
     * before loading.
     */
    private int pageNum = 1;
    /**
     * Sent under the pagSize key, so each load-more asks for the next block of ten rows.
     */
    private int pagSize = 10;

    /**
     * Assigned in initView; while a request is in flight, its loading callback covers the refresh
     * layout.
     */
    private LoadService loadService;

    public static AlreadySignContractFragment newInstance() {
        return new AlreadySignContractFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAlreadySignContractComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        // The reload listener reads loadService itself, and that field is already assigned by the
        // time a reload can fire.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.contract_customRefreshLayout), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    /**
     * Reads the project id again on every call, defaulting to an empty string, so a project switch
     * applies to the next load.
     */
    private void loadData() {
        if (mPresenter != null) {
            String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pagSize", pagSize);
            params.put("projectId", projectId);
            mPresenter.listBComplete(params);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化数据
        mList = new ArrayList<>();
        // Passes this fragment as the operation callback, so item taps reach showDetail,
        // editContract and deleteContract.
        mAdapter = new ContractAdapter(this, 3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        //设置刷新属性
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // Load-more advances the page first; after pages 1 and 2 have loaded, this call requests
        // page 3.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadData();
        });
        //先调用接口加载数据
        pageNum = 1;
        loadData();
    }

    @Override
    public void listBCompleteSuccess(CloudApiRowsResult<ContractOwnerEntity> rowsResult) {
        // The page number in the reply, not pageNum, decides whether to clear the list, so any
        // first-page reply replaces the list.
        if (rowsResult.getPageNum() == 1) {
            mList.clear();
        }
        // Null rows are skipped and the list stays as it was.
        if (rowsResult.getRows() != null) {
            mList.addAll(rowsResult.getRows());
        }
        // The adapter always receives the current list, so an empty first page clears it.
        mAdapter.setList(mList);
        if (mList != null && mList.size() > 0) {
            // When the returned page equals the page count, for example page 3 of 3, load-more is
            // turned off.
            if (rowsResult.getPageNum() == rowsResult.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        // Runs on every success so that neither the LoadSir loading view nor the refresh and
        // load-more spinners stay on.
        stopView();
    }

    @Override
    public void listBCompleteFailed() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }


    /**
     * The null checks cover replies that arrive before initView has run or after the views are
     * unbound.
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

    @Override
    public void viewUrlSuccess(CloudApiResult<String> apiResult, int isOutside) {
        // An isOutside of 0 opens the URL in the app's web activity under a contract-details
        // title; any other value hands the URI to whatever activity handles ACTION_VIEW.
        if (isOutside == 0) {
            Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
            intent.putExtra("webTitle", "合同详情");
            intent.putExtra("webUrl", apiResult.getData());
            intent.putExtra("isWork", false);
            startActivity(intent);
        } else {
            Uri uri = Uri.parse(apiResult.getData());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        // Ends the loading state that showDetail started.
        hideLoading();
    }

    @Override
    public void viewUrlFailed() {
        Toast.makeText(mContext, "获取详情失败，请重试", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    /**
     * 合同项操作回调
     */
    @Override
    public void showDetail(ContractOwnerEntity entity) {
        // Loading is shown before the request, and viewUrlSuccess or viewUrlFailed hides it; with
        // no presenter, the tap is ignored.
        if (mPresenter != null) {
            showLoading();
            mPresenter.viewUrl(entity.id, entity.signType);
        }
    }

    @Override
    public void editContract(ContractOwnerEntity entity) {

    }

    @Override
    public void deleteContract(ContractOwnerEntity entity) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected, and the activity is started through ArmsUtils rather than
        // through the fragment.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
