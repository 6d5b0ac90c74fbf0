/*
 * Shows one information tab whose content depends on the pageType argument. Type 1 fetches a
 * single recommendation response and flattens its sections into the list, while type 5 fetches
 * bidding rows page by page. newInstance stores the type, initView registers a LoadSir overlay on
 * the refresh layout, initData wires the RecyclerView and the pull listeners, and resumeData reads
 * the type, fills the header labels and starts the first load. loadData routes to the presenter,
 * whose callbacks fill the shared mList, notify the adapter and call stopView to end every loading
 * indicator. title and pageNum are the query state that refresh, load-more and setTitle change.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerRecommendComponent;
import com.drabeto.cloud.mvp.contract.RecommendContract;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;
import com.drabeto.cloud.mvp.presenter.RecommendPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is injected in setupFragmentComponent, and results come back through the
 * RecommendContract.View callbacks below.
 */
public class RecommendFragment extends CloudBaseFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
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
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Raw list passed by reference to RecommendAdapter, so clearing or adding here changes what
     * the adapter shows after notifyDataSetChanged; it holds either the non-null sections of a
     * recommendation response or accumulated BiddingEntity rows.
     */
    private List mList;
    private RecommendAdapter mAdapter;

    /**
     * Covers the refresh layout: showCallback(LoadingCallback) shows the loading state while a
     * request runs, and showSuccess in stopView reveals the content again.
     */
    private LoadService loadService;
    /**
     * Keyword sent with both presenter calls; it starts empty and is replaced only through
     * setTitle.
     */
    private String title = "";
    private int pageType;//1推荐，5招标
    /**
     * 1-based page index for bidding requests. Refresh, resume and setTitle reset it to 1, and
     * load-more increments it; type 1 requests never read it.
     */
    private int pageNum = 1;
    private int pagSize = 10;

    /**
     * Stores type in the arguments Bundle under "pageType", which resumeData reads back through
     * getArguments() on every resume.
     */
    public static RecommendFragment newInstance(int type) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter;
     * this must happen before loadData, which dereferences mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecommendComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 载入加载页面的布局
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        //绑定到需要加载的视图上
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), (Callback.OnReloadListener) v -> loadData());
        return view;
    }

    /**
     * Runs from initData(Bundle) after the views are bound, since llHead, mRecyclerView and
     * mCustomRefreshLayout are used directly.
     */
    private void initData() {
        // Top padding is the stored status bar height, default 0, plus dp_15. For example, 60 px
        // plus 45 px gives 105; the cast truncates the float sum.
        int top = (int) (MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) + getResources().getDimension(R.dimen.dp_15));
        llHead.setPadding(0, top, 0, (int) getResources().getDimension(R.dimen.dp_10));

        mList = new ArrayList();
        mAdapter = new RecommendAdapter(getContext(), mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh shows the overlay and restarts from page 1; for bidding, the response
        // reporting pageNum 1 then clears mList before adding rows.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });

        // Load-more is attached only when pageType is not 1, because the recommendation request
        // sends no page number to advance.
        if (pageType != 1) {
            mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if (pageType != 1) {
                    // Advances the page before loading; the response's own pageNum decides whether
                    // rows replace or extend the list.
                    pageNum += 1;
                    loadData();
                } else {
                    stopView();
                }
            });
        }
    }

    /**
     * Stores a new keyword and rewinds to page 1 but does not request anything, so loadData must
     * follow. Clearing no-more-data re-enables load-more after an earlier last page; the null
     * check lets this run before the layout is bound.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Dispatches on pageType. Type 1 requests recommendations with title and two empty strings,
     * type 5 requests one bidding page, and any other value sends no request.
     */
    public void loadData() {
        if (pageType == 1) {
            mPresenter.getRecommendList(title, "", "");
        } else if (pageType == 5) {
            mPresenter.getBiddingList(pageNum, pagSize, title);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Runs on each resume. It re-reads pageType, sets the empty-state text and seven header
     * labels, shows the loading overlay and reloads from page 1, so returning to the tab always
     * refreshes it.
     */
    @Override
    public void resumeData() {
        super.resumeData();

        // For type 1 the isHaveQy flag changes only tvHead6 and tvHead7; type 5 ignores it.
        boolean isHaveQy = MMKVUtil.getInstance().isHaveQy();

        pageType = getArguments().getInt("pageType");
        if (pageType == 1) {
            tvNoData.setText("暂无推荐");

            if (isHaveQy) {
                tvHead1.setText("学");
                tvHead2.setText("习");
                tvHead3.setText("供求");
                tvHead4.setText("推荐");
                tvHead5.setText("资讯");
                tvHead6.setText("企");
                tvHead7.setText("业");
            } else {
                tvHead1.setText("学");
                tvHead2.setText("习");
                tvHead3.setText("供求");
                tvHead4.setText("推荐");
                tvHead5.setText("资讯");
                tvHead6.setText("招");
                tvHead7.setText("标");
            }
        } else {
            tvNoData.setText("暂无招标");

            tvHead1.setText("推");
            tvHead2.setText("荐");
            tvHead3.setText("咨讯");
            tvHead4.setText("招标");
            tvHead5.setText("学习");
            tvHead6.setText("供");
            tvHead7.setText("求");
        }

        // The overlay shown here is dismissed by stopView, which both success callbacks and
        // onReturnFailed call.
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void getRecommendListSuccess(CloudApiResult<RecommendEntity> entity) {
        // Drops the response when the fragment is no longer added, so no views or adapter are
        // touched.
        if (!isAdded()) {
            return;
        }
        // Rebuilds the list on every response: at most four entries, one per non-null section, in
        // the order cms record, learning center, recruitment record, subject.
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }

        if (entity.getData().getCmsRecord() != null) {
            mList.add(entity.getData().getCmsRecord());
        }
        if (entity.getData().getLearningCenter() != null) {
            mList.add(entity.getData().getLearningCenter());
        }
        if (entity.getData().getRecruitmentRecord() != null) {
            mList.add(entity.getData().getRecruitmentRecord());
        }
        if (entity.getData().getSubject() != null) {
            mList.add(entity.getData().getSubject());
        }

        mAdapter.notifyDataSetChanged();

        stopView();
    }

    @Override
    public void getBiddingListSuccess(CloudApiRowsResult<BiddingEntity> entity) {
        if (!isAdded()) {
            return;
        }

        // Page 1 replaces the list and later pages append, so pages 1 and 2 of size 10 leave 20
        // rows.
        if (entity.getPageNum() == 1) {
            mList.clear();
        }
        if (entity.getRows() != null) {
            mList.addAll(entity.getRows());
        }

        mAdapter.notifyDataSetChanged();

        // When the returned pageNum equals pages, for example 3 of 3, load-more is turned off
        // until setTitle clears the flag.
        if (entity.getPageNum() == entity.getPages()) {
            mCustomRefreshLayout.setNoMoreData(true);
        }

        stopView();

        // An empty result, such as a first page with no rows, hides the RecyclerView and shows the
        // no-data view.
        if (mList != null && mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends all loading indicators together: the LoadSir overlay, the refresh animation and the
     * load-more animation. The null checks skip any part not set up yet.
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
     * A failed request stops the indicators; mList keeps its rows, and pageNum steps back from
     * any value load-more already advanced it to, so the same page is requested again.
     */
    @Override
    public void onReturnFailed() {
        if (pageType != 1 && pageNum > 1) {
            pageNum -= 1;
        }
        stopView();
    }
}
