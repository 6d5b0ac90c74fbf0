/*
 * Shows a paged list of companies filtered by title. loadData sends title, pageNum and a page size
 * of 10 to the presenter, which answers through getCorporateListSuccess or onReturnFailed. The
 * first lazy show and pull-to-refresh reset pageNum to 1 and show LoadSir's loading view.
 * Load-more increments pageNum, and LoadSir reload requests the current page again. Rows
 * accumulate in mList, which is cleared when a response reports page 1, and stopView ends the
 * loading state after both success and failure.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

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
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerCorporateInfoComponent;
import com.drabeto.cloud.mvp.contract.CorporateInfoContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.CorporateInfoPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.CorporateInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CorporateInfoFragment extends CloudBaseFragment<CorporateInfoPresenter> implements CorporateInfoContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    private CorporateInfoAdapter infoAdapter;

    private List<CorporateInfoEntity.RowsBean> mList;
    /**
     * showCallback(LoadingCallback.class) swaps the loading view over the refresh layout, and
     * showSuccess in stopView brings the content back.
     */
    private LoadService loadService;

    /**
     * An empty title is the default filter; setTitle replaces it for later requests.
     */
    private String title = "";
    private int pageNum = 1;
    private int pagSize = 10;
    private boolean pageFailed;

    public static CorporateInfoFragment newInstance() {
        return new CorporateInfoFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCorporateInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_corporate_info, viewGroup, false);
        // LoadSir wraps the refresh layout found in the inflated view. onReload keeps pageNum, so
        // reloading after a failed page-3 request asks for page 3 again.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.customRefreshLayout), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        });
        return view;
    }

    //初始化
    private void initData() {
        mList = new ArrayList<>();
        infoAdapter = new CorporateInfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(infoAdapter);

        // A refresh always restarts at page 1, so the response's pageNum of 1 clears mList before
        // the new rows are added.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });

        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum advances before the request, so after page 1 the next load-more asks for
            // page 2. After a failed request the same page is asked for again.
            if (!pageFailed)
                pageNum += 1;
            loadData();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    /**
     * setTitle only stores the filter, resets the page and re-enables load-more; a caller must
     * call loadData afterwards to fetch with the new title.
     */
    public void setTitle(String title) {
        this.title = title;
        pageNum = 1;
        if (mCustomRefreshLayout != null)
            mCustomRefreshLayout.setNoMoreData(false);
    }

    public void loadData() {
        mPresenter.getCorporateList(title, pageNum, pagSize);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the adapter and listeners before any response can arrive.
        initData();
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void getCorporateListSuccess(CorporateInfoEntity corporateInfoEntity) {
        pageFailed = false;
        // The page number reported by the response, not the local pageNum, decides whether the old
        // rows are discarded.
        if (corporateInfoEntity.getPageNum() == 1) {
            mList.clear();
        }
        if (corporateInfoEntity.getRows() != null)
            mList.addAll(corporateInfoEntity.getRows());
        // setNewData is only called when there are rows. The no-more-data flag is set when the
        // response's page equals its page count, for example page 3 of 3; setTitle clears it
        // again.
        if (null != mList && mList.size() > 0) {
            infoAdapter.setNewData(mList);
            if (corporateInfoEntity.getPageNum() == corporateInfoEntity.getPages()) {
                if (mCustomRefreshLayout != null)
                    mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        // The notify and stopView steps run on every response, including one with no rows.
        infoAdapter.notifyDataSetChanged();
        stopView();
    }

    /**
     * Finishes both refresh and load-more so whichever gesture started the request stops its
     * indicator.
     */
    private void stopView() {
        if (loadService != null)
            loadService.showSuccess();
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onReturnFailed() {
        pageFailed = true;
        stopView();
    }
}
