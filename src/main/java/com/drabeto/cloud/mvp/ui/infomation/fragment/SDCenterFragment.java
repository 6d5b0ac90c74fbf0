/*
 * Shows the paged SD list. initView registers a LoadSir overlay on the refresh layout, initData
 * sets the header padding, the RecyclerView and the pull and load-more listeners, and resumeData
 * fills the labels and requests page 1. loadData always calls getSD with pageNum, pagSize and
 * title plus four empty strings. getSDSuccess merges the returned rows into mList, hands the list
 * to the adapter and toggles the empty-state view. Refresh, load-more, setTitle and an EventBus
 * event all change the shared pageNum and title state.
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
import com.drabeto.cloud.app.event.HomeSDEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerSDCenterComponent;
import com.drabeto.cloud.mvp.contract.SDCenterContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.presenter.SDCenterPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.SDCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SDCenterFragment extends CloudBaseFragment<SDCenterPresenter> implements SDCenterContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;

    /**
     * Rows accumulated across pages; cleared only when a response reports pageNum 1.
     */
    private List<SDListEntity.RowsBean> mList;
    private SDCenterAdapter mAdapter;

    private LoadService loadService;
    private String title = "";
    /**
     * 1-based page index. Load-more increments it before requesting, and the other entry points
     * reset it to 1.
     */
    private int pageNum = 1;
    private int pagSize = 10;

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
     * Needs no arguments, since nothing in this fragment reads getArguments().
     */
    public static SDCenterFragment newInstance() {
        return new SDCenterFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSDCenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 载入加载页面的布局
        View view = inflater.inflate(R.layout.fragment_s_d_center, container, false);
        //绑定到需要加载的视图上
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    private void initData() {
        int top = (int) (MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) + getResources().getDimension(R.dimen.dp_15));
        llHead.setPadding(0, top, 0, (int) getResources().getDimension(R.dimen.dp_10));

        mList = new ArrayList<>();

        // The adapter starts without data; rows reach it through setNewData in getSDSuccess.
        mAdapter = new SDCenterAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });

        // Always registered here. Each pull advances pageNum by one, for example from 2 to 3, and
        // the page 3 response is appended to mList.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum += 1;
            loadData();
        });
    }

    /**
     * Every resume resets the empty-state text and header labels and reloads page 1 behind the
     * loading overlay. isHaveQy chooses only the first two labels.
     */
    @Override
    public void resumeData() {
        super.resumeData();

        tvNoData.setText("暂无供求");

        boolean isHaveQy = MMKVUtil.getInstance().isHaveQy();
        if (isHaveQy) {
            tvHead1.setText("企");
            tvHead2.setText("业");
            tvHead3.setText("学习");
            tvHead4.setText("供求");
            tvHead5.setText("推荐");
            tvHead6.setText("资");
            tvHead7.setText("讯");
        } else {
            tvHead1.setText("招");
            tvHead2.setText("标");
            tvHead3.setText("学习");
            tvHead4.setText("供求");
            tvHead5.setText("推荐");
            tvHead6.setText("资");
            tvHead7.setText("讯");
        }

        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Resets paging for a new keyword and re-enables load-more, but sends no request, so loadData
     * must follow. The null check lets it run before the layout is bound.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Besides pageNum, pagSize and title, the four remaining parameters are always sent as empty
     * strings.
     */
    public void loadData() {
        mPresenter.getSD(pageNum, pagSize, title, "", "", "", "");
    }

    /**
     * EventBus handler that reloads page 1 with the current title, without showing the loading
     * overlay or clearing the no-more-data flag.
     */
    @Subscribe
    public final void HomeSDEvent(HomeSDEvent event) {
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
    public void getSDSuccess(SDListEntity entity) {
        // Drops the response once the fragment is no longer added, so unbound views are not
        // touched.
        if (!isAdded()) {
            return;
        }

        // Page 1 replaces earlier rows and other pages append, so two pages of 10 give 20 rows.
        if (entity.getPageNum() == 1) {
            mList.clear();
        }
        if (entity.getRows() != null) {
            mList.addAll(entity.getRows());
        }

        // The adapter receives mList only when it has rows. The no-more-data flag is set when the
        // returned page equals the page count, for example pageNum 4 of pages 4.
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            if (entity.getPageNum() == entity.getPages()) {
                if (mCustomRefreshLayout != null) {
                    mCustomRefreshLayout.setNoMoreData(true);
                }
            }
        }

        mAdapter.notifyDataSetChanged();

        stopView();

        // An empty list hides the RecyclerView and shows the no-data view with the text set in
        // resumeData.
        if (mList != null && mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the LoadSir overlay and both pull animations together; the null checks skip any part
     * not set up yet.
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
        // A failure stops the indicators. Loaded rows stay, and pageNum is rolled back after a
        // failed load-more so the same page is requested again.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        stopView();
    }
}
