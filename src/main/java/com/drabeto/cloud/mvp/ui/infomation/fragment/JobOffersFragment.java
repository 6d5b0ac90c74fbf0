/*
 * Shows a paged list of job entries with pull-to-refresh, load-more and a loading overlay.
 * initView registers the overlay, and initData wires up the list, the adapter and the refresh
 * listeners. After that, resumeData, refresh, reload and load-more all call loadData, which asks
 * the presenter for page pageNum of pagSize rows matching title. The presenter answers through
 * getJobListSuccess or onReturnFailed, and both end in stopView, which hides the overlay and stops
 * the refresh indicators. pageNum, title and mList are the state shared across these calls.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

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
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerJobOffersComponent;
import com.drabeto.cloud.mvp.contract.JobOffersContract;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.presenter.JobOffersPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.JobOffersAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobOffersFragment extends CloudBaseFragment<JobOffersPresenter> implements JobOffersContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;

    private JobOffersAdapter mAdapter;
    /**
     * Rows gathered across pages; cleared only when a response reports page 1.
     */
    private List<JobOffersEntity.RowsBean> mList;
    private String title = "";
    /**
     * The one-based page to request next. Load-more advances it, while refresh, resumeData and
     * setTitle reset it to 1.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    private LoadService loadService;

    public static JobOffersFragment newInstance() {
        JobOffersFragment fragment = new JobOffersFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerJobOffersComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_offers, container, false);
        // The overlay wraps the refresh layout. A reload tap shows loading and requests the
        // current pageNum again without resetting it.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    /**
     * Needs mRecyclerView and mCustomRefreshLayout already bound, since it uses both directly.
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new JobOffersAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so after page 1 a load-more asks for page 2.
            pageNum++;
            loadData();
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void resumeData() {
        super.resumeData();
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    /**
     * Only stores the filter and resets paging; nothing loads until loadData or resumeData runs.
     * The null check covers calls made before the views are bound, and clearing the no-more flag
     * lets load-more work again.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.setNoMoreData(false);
        }
    }

    public void loadData() {
        mPresenter.getJobList(title, "", pageNum, pagSize);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void getJobListSuccess(JobOffersEntity jobOffersEntity) {
        // A response that arrives after the fragment is detached is dropped, and stopView is not
        // called.
        if (!isAdded()) {
            return;
        }
        // Uses the page number from the response, not pageNum, to decide whether to start the list
        // over.
        if (jobOffersEntity.getPageNum() == 1) {
            mList.clear();
        }
        if (jobOffersEntity.getRows() != null) {
            mList.addAll(jobOffersEntity.getRows());
        }
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            // If pages is 3, the response for page 3 turns off load-more. When mList is empty,
            // this check is skipped.
            if (jobOffersEntity.getPageNum() == jobOffersEntity.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        stopView();
    }

    /**
     * Shows the content in place of the overlay and ends whichever of refresh or load-more is
     * running. Null checks let it run before the views are set up.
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
    public void onReturnFailed() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }
}
