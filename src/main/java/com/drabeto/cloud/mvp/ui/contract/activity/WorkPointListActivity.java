/*
 * Lists the work points of the stored project and subject, fetched a page at a time through
 * WorkPointListPresenter, with pull-to-refresh and load-more. When launched with isSelectGd,
 * tapping a point posts it back as a SelectGdEvent and closes the screen. Otherwise the tap opens
 * one of two detail screens, chosen by hasConstruct. A RESULT_OK coming back from those screens is
 * passed straight through to this screen's caller. pageNum is the shared paging state: refresh
 * resets it to 1, and each success that is not the last page advances it.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectGdEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerWorkPointListComponent;
import com.drabeto.cloud.mvp.contract.WorkPointListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.WorkPointListPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractWorkPointAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 选择工点
 */
public class WorkPointListActivity extends CloudBaseActivity<WorkPointListPresenter> implements WorkPointListContract.View {

    ListView mWorkPointRecyclerView;
    CustomRefreshLayout mCustomRefreshLayout;

    private List<WorkPointEntity> pointList;
    /**
     * pageNum is the next page to request, and refresh sets it back to 1.
     */
    private int pageNum = 1, pagSize = 1000;
    private ContractWorkPointAdapter pointAdapter;
    private String infoId;
    private String biddingId;
    /**
     * Read from the launching Intent, and false when absent.
     */
    private boolean isSelectGd;//是否选择-工点

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkPointListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_point_list;
    }

    @Override
    public void initData(Bundle mArgument) {
        infoId = getIntent().getStringExtra("infoId");
        biddingId = getIntent().getStringExtra("biddingId");
        isSelectGd = getIntent().getBooleanExtra("isSelectGd", false);

        ((TextView) findViewById(R.id.top_tv_center_text)).setText("工点列表");
        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());

        mWorkPointRecyclerView = findViewById(R.id.work_point_recyclerView);
        mCustomRefreshLayout = findViewById(R.id.customRefreshLayout);

        // Loading is shown before the first request and hidden by either the success or the
        // failure callback.
        showLoading();
        pointList = new ArrayList<>();
        pointAdapter = new ContractWorkPointAdapter();
        mWorkPointRecyclerView.setAdapter(pointAdapter);
        getWorkPoint();
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getWorkPoint();
        });
        // Load-more reuses the current pageNum, which the previous success has already advanced.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> getWorkPoint());
        mWorkPointRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            WorkPointEntity item = (WorkPointEntity) pointAdapter.getItem(position);

            if (isSelectGd) {
                new SelectGdEvent(item).post();
                finish();
            } else {
                // Only the values 1 and 0 open a screen; any other hasConstruct value makes the
                // tap do nothing. Both screens receive workPointId, infoId and biddingId and share
                // request code 1001.
                int hasConstruct = item.getHasConstruct();
                if (hasConstruct == 0) {
                    Intent intent = new Intent(WorkPointListActivity.this, ContractQuantityListActivity.class);
                    intent.putExtra("workPointId", item.getId());
                    intent.putExtra("infoId", infoId);
                    intent.putExtra("biddingId", biddingId);
                    startActivityForResult(intent, 1001);
                } else if (hasConstruct == 1) {
                    Intent intent = new Intent(WorkPointListActivity.this, ContractWorkPointContractTreeActivity.class);
                    intent.putExtra("workPointId", item.getId());
                    intent.putExtra("title", item.getPointName());
                    intent.putExtra("infoId", infoId);
                    intent.putExtra("biddingId", biddingId);
                    startActivityForResult(intent, 1001);
                }

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, is forwarded with its data and this screen
        // closes, so a pick made two screens deep returns to the original caller. Other result
        // codes keep this list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * 获取工点
     */
    private void getWorkPoint() {
        // projectId and subjectId come from MMKV storage and are empty when unset. status 0 and
        // auditStatus 2 are sent unchanged on every request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pagSize);
        params.put("projectId", MMKVUtil.getInstance().getValue(Constant.ProjectId, ""));
        params.put("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        params.put("status", 0);
        params.put("auditStatus", 2);

        // The request is sent only when a presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getWorkPointList(params);
        }
    }

    @Override
    public void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> result) {
        hideLoading();
        // Page 1 replaces the list and later pages append to it. When the returned pageNum equals
        // pages, further load-more is turned off; otherwise pageNum moves on. For example, with
        // pages 3, loading page 1 makes pageNum 2.
        if (pageNum == 1) {
            pointList.clear();
        }
        pointList.addAll(result.getRows());
        pointAdapter.setWorkPointEntities(pointList);
        if (pointList != null && pointList.size() > 0) {
            if (result.getPageNum() == result.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum++;
            }
        }
        // Both the refresh and the load-more indicators are stopped, whichever action started the
        // request.
        stopView();
    }

    @Override
    public void getWorkPointListFailed() {
        // pageNum is unchanged on failure, so the next load-more asks for the same page again.
        hideLoading();
        stopView();
    }

    private void stopView() {
        if (null != mCustomRefreshLayout) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
