/*
 * Shows a paged list of LcCenterEntity rows in a pull-to-refresh RecyclerView below a row of seven
 * header labels. Every request goes through loadData, which asks the presenter for the current
 * pageNum, pagSize and title. The presenter answers with getLcListSuccess or onReturnFailed, and
 * both end in stopView, which hides the loading state and stops the refresh indicators. Refresh,
 * resumeData and setTitle reset pageNum to 1 and load-more increments it, so page-1 results
 * replace mList while later pages append to it. initData must run before any response arrives,
 * because it creates mList and mAdapter.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.drabeto.cloud.app.event.LearningEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerLearningCenterComponent;
import com.drabeto.cloud.mvp.contract.LearningCenterContract;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.presenter.LearningCenterPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.LearningCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LearningCenterFragment extends CloudBaseFragment<LearningCenterPresenter> implements LearningCenterContract.View {
    /**
     * Switches the refresh layout between a loading overlay and its content; the retry callback
     * shows loading again and re-requests the current page.
     */
    private LoadService loadService;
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

    private LearningCenterAdapter mAdapter;

    private String title = "";

    /**
     * Rows from all loaded pages; mAdapter is given this same list, so clearing or appending here
     * shows up after the next notify.
     */
    private List<LcCenterEntity.RowsBean> mList;
    /**
     * The 1-based page to request. It is reset to 1 on refresh, resume and title change, and
     * incremented before each load-more request, so page 2's rows are appended after page 1's.
     */
    private int pageNum = 1;
    private int pagSize = 10;

    public static LearningCenterFragment newInstance() {
        LearningCenterFragment fragment = new LearningCenterFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLearningCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_center, container, false);
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    private void initData() {
        // The header's top padding is the stored status-bar height (0 when none is stored) plus
        // dp_15; for example, 60 px stored and dp_15 resolving to 45 px give 105 px.
        int status = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        int heigt = (int) (status + getResources().getDimension(R.dimen.dp_15));
        llHead.setPadding(0, heigt, 0, (int) getResources().getDimension(R.dimen.dp_10));

        mList = new ArrayList<>();
        mAdapter = new LearningCenterAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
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
            tvHead1.setText("资");
            tvHead2.setText("讯");
            tvHead3.setText("企业");
            tvHead4.setText("学习");
            tvHead5.setText("供求");
            tvHead6.setText("推");
            tvHead7.setText("荐");
        } else {
            tvHead1.setText("资");
            tvHead2.setText("讯");
            tvHead3.setText("招标");
            tvHead4.setText("学习");
            tvHead5.setText("供求");
            tvHead6.setText("推");
            tvHead7.setText("荐");
        }
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    @Subscribe
    public final void LearningEvent(LearningEvent event) {
        loadData();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Rewinds to page 1 and re-enables load-more but sends no request, so the next loadData uses
     * the new title. The null check lets this run before the views are bound.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.setNoMoreData(false);
        }
    }

    public void loadData() {
        mPresenter.getLcList(pageNum, pagSize, title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void getLcListSuccess(LcCenterEntity lcCenterEntity) {
        // Drops replies that arrive after the fragment is detached, when its views and resources
        // can no longer be used.
        if (!isAdded()) {
            return;
        }
        // Uses the page number in the reply, not pageNum, so any page-1 reply replaces the old
        // rows.
        if (lcCenterEntity.getPageNum() == 1) {
            mList.clear();
        }
        if (lcCenterEntity.getRows() != null) {
            mList.addAll(lcCenterEntity.getRows());
        }
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            // A returned page equal to the total number of pages disables load-more; for example,
            // page 3 of 3 turns it off, while 2 of 3 keeps it on.
            if (lcCenterEntity.getPageNum() == lcCenterEntity.getPages()) {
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
     * Ends whichever wait is running: it shows the content and finishes both the refresh and
     * load-more indicators, with null checks for views that are already unbound.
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
        // A failure ends the waiting state and steps back a page so the next load-more asks for
        // the failed page again; the rows already shown stay.
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LcCenterEntity lcCenterEntity = (LcCenterEntity) msg.obj;
                    if (lcCenterEntity.getRows() != null) {
                        mList.addAll(lcCenterEntity.getRows());
                    }
                    if (mList != null && mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        if (lcCenterEntity.getPageNum() == lcCenterEntity.getPages()) {
                            if (mCustomRefreshLayout != null) {
                                mCustomRefreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                    stopView();
                    break;
            }
        }
    };

}
