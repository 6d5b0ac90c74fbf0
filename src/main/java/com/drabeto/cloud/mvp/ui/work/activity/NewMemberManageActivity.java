/*
 * Shows a paged list of new member applications with pull-to-refresh and load-more, and lets the
 * user review one. pageNum drives paging: refresh resets it to 1, load-more increments it, and
 * loadData always requests the current page with a page size of 10. Tapping a row asks the
 * presenter for that applicant's audit info, which then opens NewMemberReviewDialog. The dialog's
 * agree callback sends the audit with a status, and newUserAuditSuccess closes the dialog and
 * reloads. stopView ends every loading indicator after each reply or failure.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.dialog.NewMemberReviewDialog;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerNewMemberManageComponent;
import com.drabeto.cloud.mvp.contract.NewMemberManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;
import com.drabeto.cloud.mvp.presenter.NewMemberManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.NewMemberManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewMemberManageActivity extends CloudBaseActivity<NewMemberManagePresenter> implements NewMemberManageContract.View,
        NewMemberManageAdapter.OnNewMemberManageListener, NewMemberReviewDialog.OnDialogAgreeCallListener {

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

    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<NewMemberManageEntity> mList;
    private NewMemberManageAdapter mAdapter;
    /**
     * Wraps the refresh layout so a loading page covers it until showSuccess is called.
     */
    private LoadService loadService;

    /**
     * The 1-based page to request. Refresh, load-more and the reload after an audit all share it.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    private boolean mLoadingMore = false;
    private NewMemberReviewDialog dialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewMemberManageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_member_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("新成员申请");

        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));

        mList = new ArrayList<>();
        mAdapter = new NewMemberManageAdapter();
        mAdapter.setOnNewMemberManageListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Refresh shows the loading page and restarts at page 1. The reply for page 1 then clears
        // the old rows.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });

        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is incremented before the request. The reply's own page number decides
            // whether rows are cleared.
            pageNum++;
            mLoadingMore = true;
            loadData();
        });

        loadService.showCallback(LoadingCallback.class);

        loadData();
    }

    private void loadData() {
        mPresenter.getNewUserApplyList(pageNum, pagSize);
    }

    @Override
    public void newUserApplyListSuccess(CloudApiRowsResult<NewMemberManageEntity> cloudApiResult) {
        mLoadingMore = false;
        // Clearing depends on the page number in the reply, not on pageNum.
        if (cloudApiResult.getPageNum() == 1) {
            mList.clear();
        }

        if (cloudApiResult.getRows() != null) {
            // Rows are appended, so pages 1 and 2 at size 10 give up to 20 items.
            mList.addAll(cloudApiResult.getRows());
        }

        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            // Load-more is disabled when the returned page equals the total page count, for
            // example page 3 of 3.
            if (cloudApiResult.getPageNum() == cloudApiResult.getPages()) {
                if (mCustomRefreshLayout != null) {
                    mCustomRefreshLayout.setNoMoreData(true);
                }
            }
        }
        // The adapter shares mList, so setNewData does not redraw it after the first time: the reloaded rows are drawn here.
        mAdapter.notifyDataSetChanged();
        // Runs on every reply, including an empty one, so the indicators always stop.
        stopView();
    }

    @Override
    public void newUserAuditInfoSuccess(NewMemberManageEntity newMemberManageEntity) {
        // Each call creates a new dialog and replaces the field. Only the latest dialog is
        // dismissed by newUserAuditSuccess.
        dialog = new NewMemberReviewDialog(this, newMemberManageEntity);
        dialog.setOnDialogAgreeCallListener(this);
        dialog.show();
    }

    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
        // Also dismisses the dialog from LoadingDialog(), which onDialogAgreeClick shows. A failed
        // audit request therefore closes it as well through onUnsuccessful.
        LoadingDialog().dismiss();

    }

    @Override
    public void onUnsuccessful() {
        if (mLoadingMore) {
            mLoadingMore = false;
            pageNum--;
        }
        stopView();
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void newUserAuditSuccess(String s) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reloads from page 1, with load-more on again.
        pageNum = 1;
        mCustomRefreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onNewMemberManageClick(NewMemberManageEntity newMemberManageEntity) {
        // The review dialog opens only after the presenter returns the applicant's details through
        // newUserAuditInfoSuccess.
        mPresenter.newUserAuditInfo(newMemberManageEntity.getUserId(), newMemberManageEntity.getSubjectId());
    }

    @Override
    public void onDialogAgreeClick(NewMemberManageEntity newMemberManageEntity, int status) {
        // The status chosen in the dialog is sent as a string; for example, 1 becomes "1".
        LoadingDialog().show();
        mPresenter.newUserAudit(newMemberManageEntity.getUserId(), newMemberManageEntity.getSubjectId(), String.valueOf(status));
    }
}
