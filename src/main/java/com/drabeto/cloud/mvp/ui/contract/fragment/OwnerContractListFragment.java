/*
 * Shows a paged list of the user's own contracts for the stored project id, ten rows per page, and
 * lets the user open, edit or delete each one. Refresh resets to page 1, load-more advances
 * pageNum, and the success handler merges the rows and turns off load-more on the last page. A
 * delete sends the item id to the presenter under a non-dimming dialog. deleteASuccess then drops
 * the row whose id matches the reply's bizId and refreshes the adapter. Edit and detail taps start
 * activities with the item id passed as infoId.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.QMUITipDialog;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerOwnerContractListComponent;
import com.drabeto.cloud.mvp.contract.OwnerContractListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.presenter.OwnerContractListPresenter;
import com.drabeto.cloud.mvp.ui.contract.activity.EditOwnerContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.OwnerContractDetailActivity;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractAdapter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractOperateInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>描述：我放的合同</p>
 */
public class OwnerContractListFragment extends CloudBaseFragment<OwnerContractListPresenter> implements OwnerContractListContract.View, ContractOperateInterface {
    /**
     * Filled by the view binding and set back to null on unbind, which is why stopView checks it.
     */
    @BindView(R.id.contract_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.contract_recyclerView)
    RecyclerView mRecyclerView;

    private ContractAdapter mAdapter;
    /**
     * Holds rows from every page loaded so far; it is cleared only when a reply reports page 1 and
     * is edited in place by deletes.
     */
    private List<ContractOwnerEntity> mList;
    /**
     * The next page to request, counted from 1; refresh resets it and load-more increments it.
     */
    private int pageNum = 1;
    private int pagSize = 10;

    private LoadService loadService;

    /**
     * A single dialog reused for every delete, created in initData before any item can be deleted.
     */
    private QMUITipDialog mDeletingDialog;

    public static OwnerContractListFragment newInstance() {
        return new OwnerContractListFragment();
    }

    private void initDeletingDialog() {
        // Clears the dim flag so the list stays visible behind the dialog, and blocks outside
        // touches so only the delete reply closes it.
        mDeletingDialog = LoadingDialog();
        if (mDeletingDialog.getWindow() != null) {
            mDeletingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDeletingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public QMUITipDialog LoadingDialog() {
        // Builds the dialog once and returns the same instance on every later call.
        if (mDeletingDialog == null) {
            mDeletingDialog = new QMUITipDialog.Builder(getContext()).setIconType(1).setTipWord("删除中...").create();
        }
        return mDeletingDialog;
    }

    private void showDeletingDialog() {
        // Returns early when the dialog does not exist or is already showing, so repeated requests
        // show it only once.
        if (mDeletingDialog == null || mDeletingDialog.isShowing()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // The show is posted to the UI thread through the activity; with no activity attached,
        // nothing happens.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> mDeletingDialog.show());
        }
    }

    private void hideDeletingDialog() {
        // Returns early when there is nothing showing, which mirrors the show check.
        if (mDeletingDialog == null || !mDeletingDialog.isShowing()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> mDeletingDialog.dismiss());
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOwnerContractListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        // The reload listener reads loadService itself, and that field is assigned before the
        // listener can fire.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.contract_customRefreshLayout), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any delete, because showDeletingDialog does nothing while
        // mDeletingDialog is null.
        initDeletingDialog();
        //初始化数据
        mList = new ArrayList<>();
        // Passes this fragment as the operation callback for item taps.
        mAdapter = new ContractAdapter(this, 2);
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

    private void loadData() {
        if (mPresenter != null) {
            // Reads the project id again on every call, with an empty-string default.
            String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pagSize", pagSize);
            params.put("projectId", projectId);
            mPresenter.getOwnerContractList(params);
        }
    }

    @Override
    public void getOwnerContractListSuccess(CloudApiRowsResult<ContractOwnerEntity> rowsResult) {
        // The page number in the reply, not pageNum, decides whether the list is cleared.
        if (rowsResult.getPageNum() == 1) {
            mList.clear();
        }
        if (rowsResult.getRows() != null) {
            mList.addAll(rowsResult.getRows());
        }
        // The adapter always receives the list; load-more is only turned off when rows exist.
        mAdapter.setList(mList);
        if (mList != null && mList.size() > 0) {
            // When the returned page equals the page count, for example page 3 of 3, load-more is
            // turned off.
            if (rowsResult.getPageNum() == rowsResult.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        // Runs on every success so that the loading view and both spinners are ended.
        stopView();
    }

    @Override
    public void getOwnerContractListFailed() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    private void stopView() {
        // The null checks cover replies that arrive before initView has run or after unbind.
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void deleteASuccess(CloudApiResult cloudApiResult) {
        hideDeletingDialog();
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        // Matches on the bizId that the reply carries and removes at most the first matching row;
        // if no row matches, the list is sent to the adapter unchanged.
        for (Iterator<ContractOwnerEntity> it = mList.iterator(); it.hasNext(); ) {
            ContractOwnerEntity entity = it.next();
            if (entity.id.equals(cloudApiResult.getBizId())) {
                //在此进行删除
                it.remove();
                break;//已经删除，跳出循环
            }
        }
        mAdapter.setList(mList);
    }

    @Override
    public void deleteAFailed() {
        hideDeletingDialog();
        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * 合同项操作回调
     */
    @Override
    public void deleteContract(ContractOwnerEntity entity) {
        if (mPresenter != null) {
            // The request goes out first and then the dialog is shown; deleteASuccess or
            // deleteAFailed hides it.
            mPresenter.deleteA(entity.id);
            showDeletingDialog();
        }
    }

    @Override
    public void editContract(ContractOwnerEntity entity) {
        // Passes only the id as infoId; this list does not reload afterward, so edits appear on
        // the next refresh.
        Intent intent = new Intent(getContext(), EditOwnerContractActivity.class);
        intent.putExtra("infoId", entity.id);
        startActivity(intent);
    }

    @Override
    public void showDetail(ContractOwnerEntity entity) {
        // Opens the detail screen keyed by the item id under infoId.
        String infoId = entity.id;
        Intent intent = new Intent(getContext(), OwnerContractDetailActivity.class);
        intent.putExtra("infoId", infoId);
        startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
