/*
 * Shows a paged, filterable list of projects. initData builds the adapter, the status popup and
 * the refresh, load-more and search handlers, then requests page 1. Every path that changes a
 * filter or needs fresh data resets pageNum to 1 and calls loadData, which passes the current
 * filter fields to the presenter. The presenter answers through projectListSuccess, which replaces
 * or appends rows and advances pageNum, or through onUnsuccessful; both paths end in
 * stopView. Deletion goes through the presenter and reloads page 1 on success.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.drabeto.cloud.app.event.ProjectListEvent;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerProjectManageListComponent;
import com.drabeto.cloud.mvp.contract.ProjectManageListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.presenter.ProjectManageListPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.ProjectListAdapter;
import com.drabeto.cloud.mvp.ui.work.pop.ProjectManagePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProjectManageListActivity extends CloudBaseActivity<ProjectManageListPresenter> implements ProjectManageListContract.View, ProjectListAdapter.OnProjectItemListener {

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
    @BindView(R.id.iv_project_status)
    ImageView ivProjectStatus;
    @BindView(R.id.tv_project_status)
    TextView tvProjectStatus;
    @BindView(R.id.ll_project_status)
    LinearLayout llProjectStatus;
    @BindView(R.id.iv_approval_status)
    ImageView ivApprovalStatus;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.ll_approval_status)
    LinearLayout llApprovalStatus;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data_iv)
    ImageView mLlNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView mLlNoDataTv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.popup_view)
    View popupView;

    /**
     * The single list handed to the adapter; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    private List<ProjectListEntity> mDataList;
    private ProjectListAdapter mAdapter;
    /**
     * One popup is reused for both filters; type records which filter it is currently showing.
     */
    private ProjectManagePop mStatusPop;
    /**
     * Option labels for the popup, rebuilt each time a filter opens; index 0 is always the
     * clear-filter entry.
     */
    private List<String> sList;
    private LoadService loadService;

    /**
     * Starts at 0 and becomes 1 for project status or 2 for approval status once a filter chip is
     * tapped; it also changes how an empty result is shown.
     */
    private int type = 0;
    /**
     * Next page to request; it starts at 1 and advances only after a successful page that is not
     * the last.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int pagSize = 10;

    /**
     * Filter values sent with every request; an empty string means no filter. subjectName is never
     * changed in this class.
     */
    private String subjectName = "";
    private String projectName = "";
    private String status = "";
    private String projectStatus = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity, which supplies the mPresenter that loadData relies on.
        DaggerProjectManageListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout for the base class to inflate; every @BindView id above must exist in it.
        return R.layout.activity_project_manage_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("项目管理");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("新建");
        // Opens AddProjectActivity with type 0; the empty-result branch installs the same handler
        // again.
        topTvRight.setOnClickListener(v -> {
            Intent intent = new Intent(ProjectManageListActivity.this, AddProjectActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });

        sList = new ArrayList<>();
        mDataList = new ArrayList<>();
        // Wraps the refresh layout so the loading and success states can be swapped over it.
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));
        mAdapter = new ProjectListAdapter();
        mAdapter.setOnProjectItemListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mStatusPop = new ProjectManagePop(this, new ProjectManagePop.CallBack() {
            @Override
            public void selectItem(String name, int position) {
                // the first entry ("all") clears the filter
                if (type == 1) {
                    tvProjectStatus.setText(name);
                    // Position p maps to code p-1, so position 2 gives "1" and position 0 gives
                    // "". The conditional yields either an Integer or a String, and valueOf turns
                    // both into text.
                    projectStatus = String.valueOf(position - 1 != -1 ? position - 1 : "");
                } else if (type == 2) {
                    tvApprovalStatus.setText(name);
                    status = String.valueOf(position - 1 != -1 ? position - 1 : "");
                }
                // A filter change restarts from page 1 so the result replaces old rows instead of
                // being appended to them.
                pageNum = 1;
                loadData();
            }
        });
        // Gives the popup both arrow icons; onViewClicked changes the tapped filter's icon when
        // the popup opens.
        mStatusPop.setImageView(ivProjectStatus, ivApprovalStatus);

        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull to refresh shows the list area again in case an earlier empty result had
            // replaced it with the no-data view.
            llData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load more reuses pageNum, which projectListSuccess already advanced past the last
            // page loaded.
            loadData();
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // 重置没有更多数据状态
                    mCustomRefreshLayout.setNoMoreData(false);

                    // Trimmed text becomes the project name filter; blank or whitespace-only input
                    // clears it.
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        projectName = v.getText().toString().trim();
                    } else {
                        projectName = "";
                    }
                    pageNum = 1;
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Initial load: shows the loading state, then requests page 1 with empty filters.
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    private void loadData() {
        // Sends the current page and all four filter values; the result arrives in
        // projectListSuccess or onUnsuccessful.
        mPresenter.projectList(pageNum, pagSize, subjectName, projectName, status, projectStatus);
    }

    /**
     * On a ProjectListEvent, resets paging, scrolls to the top and re-enables load-more before
     * requesting page 1.
     */
    @Subscribe
    public final void ProjectListEvent(ProjectListEvent myEvent) {
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        mRecyclerView.scrollToPosition(0);
        mCustomRefreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onProjectItemClick(ProjectListEntity bean) {
        // Shows a blocking dialog and deletes the tapped project by id; delProjectSuccess later
        // dismisses the dialog and reloads.
        LoadingDialog().show();
        mPresenter.delProject(bean.getId());
    }

    @OnClick({R.id.top_iv_left_img, R.id.ll_approval_status, R.id.ll_project_status})
    public void onViewClicked(View view) {
        // Both filter branches set type before opening the popup, so the popup callback knows
        // which filter field to update.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.ll_approval_status:
                type = 2;
                // Approval options: after the clear-filter entry, positions 1 to 4 map to status
                // codes 0 to 3.
                sList.clear();
                sList.add("全部");
                sList.add("新建");
                sList.add("审核通过");
                sList.add("审核驳回");
                sList.add("审核中");
                mStatusPop.setData(sList);
                mStatusPop.setPopupGravity(Gravity.BOTTOM).setAlignBackground(true).showPopupWindow(popupView);
                ivApprovalStatus.setImageResource(R.mipmap.ic_sl);
                break;
            case R.id.ll_project_status:
                type = 1;
                // Project status options: positions 1 and 2 map to codes 0 and 1.
                sList.clear();
                sList.add("全部");
                sList.add("在建");
                sList.add("完工");
                mStatusPop.setData(sList);
                mStatusPop.setPopupGravity(Gravity.BOTTOM).setAlignBackground(true).showPopupWindow(popupView);
                ivProjectStatus.setImageResource(R.mipmap.ic_sl);
                break;
        }
    }

    @Override
    public void projectListSuccess(CloudApiRowsResult<ProjectListEntity> bean) {
        // Page 1 means a fresh query, so earlier rows are dropped before the new rows are
        // appended.
        if (pageNum == 1) {
            mDataList.clear();
        }
        mDataList.addAll(bean.getRows());
        if (mDataList != null && mDataList.size() > 0) {
            llData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mAdapter.setNewData(mDataList);
            mAdapter.notifyDataSetChanged();

            // Example: if the server reports 3 pages, pageNum goes from 1 to 2 and then to 3. When
            // page 3 arrives, no-more-data is set and pageNum stays at 3.
            if (bean.getPageNum() == bean.getPages()) {
                // 设置没有更多数据
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum++;
            }
        } else {
            // Once a filter has been used, an empty result only clears the list and keeps the list
            // area visible instead of showing the no-data view, then returns at once.
            if (type == 1 || type == 2) {
                mAdapter.setNewData(mDataList);
                mAdapter.notifyDataSetChanged();
                stopView();
                return;
            }
            // Otherwise the no-data view replaces the list and the create button is set up again.
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            mLlNoDataIv.setImageResource(R.mipmap.ic_xmgl_no_data);
            mLlNoDataTv.setText("暂无项目数据");
            topTvRight.setVisibility(View.VISIBLE);
            topTvRight.setText("新建");
            topTvRight.setOnClickListener(v -> {
                Intent intent = new Intent(ProjectManageListActivity.this, AddProjectActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            });
        }
        stopView();
    }

    @Override
    public void delProjectSuccess(String msg) {
        // Dismisses the dialog shown by onProjectItemClick, then reloads from page 1 so the
        // deleted row disappears.
        LoadingDialog().dismiss();
        ToastUtils.showShort("删除成功");
        pageNum = 1;
        loadData();
    }

    @Override
    public void onUnsuccessful() {
        // On failure only the loading indicators are cleared; pageNum and the current list stay as
        // they were.
        stopView();
    }

    /**
     * Shared cleanup after a response: closes the dialog, hides the loading state and ends both
     * refresh and load-more animations. The null checks let it run even if these objects were
     * never set.
     */
    private void stopView() {
        LoadingDialog().dismiss();
        if (null != loadService) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            //结束刷新
            mCustomRefreshLayout.finishRefresh();
            //结束加载
            mCustomRefreshLayout.finishLoadMore();
        }
    }

}
