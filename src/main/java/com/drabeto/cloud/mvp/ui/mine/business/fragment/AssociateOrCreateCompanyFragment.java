/*
 * Shows a paged, pull-to-refresh list of companies: associated ones when pageType is 0, created
 * ones when it is 1. newInstance stores the type, and onLazyInitView reads it and loads the first
 * page. Refresh, load-more, the error view's reload and two EventBus events all adjust the shared
 * pageNum and call loadData, which asks the presenter for that page. Both success callbacks go
 * through commonSetData, which rebuilds or extends mList and ends the loading indicators;
 * onUnsuccessful only ends the indicators.
 */
package com.drabeto.cloud.mvp.ui.mine.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.event.EditCompanySuccessEvent;
import com.drabeto.cloud.app.event.GlqySuccessEvent;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerAssociateOrCreateCompanyComponent;
import com.drabeto.cloud.mvp.contract.AssociateOrCreateCompanyContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.AssociateOrCreateCompanyPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.AssOrCreCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关联/创建企业
 */
public class AssociateOrCreateCompanyFragment extends CloudBaseFragment<AssociateOrCreateCompanyPresenter> implements AssociateOrCreateCompanyContract.View {
    @BindView(R.id.or_company_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.or_company_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;

    /**
     * Stays 0 until onLazyInitView reads it; any value other than 0 or 1 makes loadData request
     * nothing.
     */
    private int pageType;
    /**
     * The page that loadData requests next. Refreshes and events reset it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    /**
     * Collects rows across pages and is the list handed to the adapter.
     */
    private List<CorporateInfoEntity.RowsBean> mList;
    private AssOrCreCompanyAdapter mAdapter;
    /**
     * Wraps the refresh layout to switch between the loading view and the content.
     */
    private LoadService loadService;//中间view

    /**
     * The type goes into the arguments bundle, which Android restores when it recreates the
     * fragment, rather than into a field.
     */
    public static AssociateOrCreateCompanyFragment newInstance(int pageType) {
        AssociateOrCreateCompanyFragment fragment = new AssociateOrCreateCompanyFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAssociateOrCreateCompanyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_associate_or_create_company, container, false);
        // The reload listener shows loading and requests the current pageNum again without
        // resetting it; loadService is already assigned by the time a reload can fire.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.or_company_customRefreshLayout), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new AssOrCreCompanyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // A pull-to-refresh returns to page 1, so commonSetData replaces the list rather than
        // appending to it.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // Load-more asks for the next page: after pages 1 and 2 have loaded, pageNum becomes 3.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum += 1;
            loadData();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This requires the arguments set by newInstance; without them getArguments returns null
        // and this line throws.
        pageType = getArguments().getInt("pageType");//0关联企业1新建企业
        // The adapter exists only once initData has run, hence the null check before passing the
        // type on.
        if (mAdapter!=null){
            mAdapter.setPageType(pageType);
        }
        // The first load always starts from page 1 with the loading view shown.
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        // Both branches send the same pageNum and pagSize and differ only in the presenter method
        // called.
        if (pageType == 0) {//关联企业
            mPresenter.getConnSubjectList(pageNum, pagSize);
        } else if (pageType == 1) {//新建企业
            mPresenter.getCreateCompanyList(pageNum, pagSize);
        }
    }

    /**
     * 新建的企业信息
     *
     * @param data
     */
    @Override
    public void getCreateCompanyListSuccess(CorporateInfoEntity data) {
        commonSetData(data);
    }

    /**
     * 关联的企业主体
     *
     * @param data
     */
    @Override
    public void getConnSubjectListSuccess(CorporateInfoEntity data) {
        commonSetData(data);
    }

    private void commonSetData(CorporateInfoEntity data) {
        // The page number comes from the response, not from pageNum. Page 1 clears the list so
        // that a refresh replaces it, and later pages append: 10 rows on page 1 plus 10 on page 2
        // give 20 items.
        if (data.getPageNum() == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A response with null rows adds nothing, but the indicators are still stopped below.
        if (data.getRows() != null) {
            mList.addAll(data.getRows());
        }
        // An empty list skips the adapter update and the last-page check and only stops the
        // indicators.
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
            // Reaching the last page disables load-more: with pages 3, a response for page 3 sets
            // no-more-data.
            if (data.getPageNum() == data.getPages()) {
                if (mCustomRefreshLayout != null)
                    mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        stopView();
    }

    /**
     * Ends every indicator whichever one was started; the null checks cover calls made before the
     * views are bound or after they are cleared.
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
    public void onUnsuccessful() {
        if (pageNum > 1) {
            pageNum -= 1;
        }
        stopView();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * EventBus消息事件
     */
    @Subscribe
    public void EditCompanySuccessEvent(EditCompanySuccessEvent event) {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        pageNum = 1;
        loadData();
    }

    /**关联企业成功 创建企业成功或者是新的企业
     * @param event
     */
    @Subscribe
    public void GlqySuccessEvent(GlqySuccessEvent event) {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        pageNum = 1;
        loadData();
    }
}
