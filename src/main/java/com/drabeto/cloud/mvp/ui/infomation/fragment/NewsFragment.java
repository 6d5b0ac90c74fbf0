/*
 * Shows a paged list of NewsEntity rows in a pull-to-refresh RecyclerView under seven header
 * labels. loadData sends title, an empty second argument, pageNum and pagSize to the presenter's
 * getCmsList. The presenter answers with getCmsListSuccess or onReturnFailed, and both end in
 * stopView. Refresh, resumeData and setTitle restart at page 1 while load-more increments the
 * page, so page-1 results replace mList and later pages append to it. initData has to run before
 * any response arrives, since it creates mList and mAdapter.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerNewsComponent;
import com.drabeto.cloud.mvp.contract.NewsContract;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.presenter.NewsPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends CloudBaseFragment<NewsPresenter> implements NewsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Overlay around the refresh layout; its retry callback shows loading and re-requests the
     * current page.
     */
    private LoadService loadService;
    @BindView(R.id.tvHead1)
    TextView tvHead1;
    @BindView(R.id.tvHead2)
    TextView tvHead2;
    @BindView(R.id.tvHead3)
    TextView tvHead3;
    @BindView(R.id.tvHead4)
    TextView tvHead4;
    @BindView(R.id.tvHead5)
    TextView tvHead5;
    @BindView(R.id.tvHead6)
    TextView tvHead6;
    @BindView(R.id.tvHead7)
    TextView tvHead7;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.llHead)
    LinearLayout llHead;

    private String title = "";
    private NewsAdapter mAdapter;

    /**
     * Rows from all loaded pages; mAdapter holds this same list.
     */
    private List<NewsEntity.RowsBean> mList;
    private int pageNum = 1;
    private int pagSize = 10;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    private void initData() {
        // The header's top padding is the stored status-bar height (0 if absent) plus dp_15; for
        // example, 60 px plus a 45 px dp_15 gives 105 px.
        int status = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        int height = (int) (status + getResources().getDimension(R.dimen.dp_15));
        llHead.setPadding(0, height, 0, (int) getResources().getDimension(R.dimen.dp_10));
        mList = new ArrayList<>();
        mAdapter = new NewsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // The page is incremented before the request, so the reply for page 2 is appended after
        // page 1.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadData();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void resumeData() {
        super.resumeData();
        if (MMKVUtil.getInstance().isHaveQy()) {
            tvHead1.setText("供");
            tvHead2.setText("求");
            tvHead3.setText("推荐");
            tvHead4.setText("资讯");
            tvHead5.setText("企业");
            tvHead6.setText("学");
            tvHead7.setText("习");
        } else {
            tvHead1.setText("供");
            tvHead2.setText("求");
            tvHead3.setText("推荐");
            tvHead4.setText("资讯");
            tvHead5.setText("招标");
            tvHead6.setText("学");
            tvHead7.setText("习");
        }
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Rewinds to page 1 and re-enables load-more without sending a request, so the next loadData
     * uses the new title.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.setNoMoreData(false);
        }
    }


    public void loadData() {
        mPresenter.getCmsList(title, "", pageNum, pagSize);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void getCmsListSuccess(NewsEntity newsEntity) {
        // Drops replies that arrive after the fragment is detached.
        if (!isAdded()) {
            return;
        }
        // Uses the page number returned in the reply, so any page-1 reply replaces the accumulated
        // rows.
        if (newsEntity.getPageNum() == 1) {
            mList.clear();
        }
        if (newsEntity.getRows() != null) {
            mList.addAll(newsEntity.getRows());
        }
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            // A returned page equal to the total number of pages disables load-more; for example,
            // 4 of 4 turns it off, while 3 of 4 keeps it on.
            if (newsEntity.getPageNum() == newsEntity.getPages()) {
                if (mCustomRefreshLayout != null) {
                    mCustomRefreshLayout.setNoMoreData(true);
                }
            }
        }
        // Runs even when the list is empty, so a cleared list is still redrawn.
        mAdapter.notifyDataSetChanged();
        stopView();
    }

    /**
     * Clears the overlay and finishes both the refresh and load-more indicators, whichever one
     * started the request; the null checks cover views that are already unbound.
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
