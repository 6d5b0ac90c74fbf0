/*
 * Shows a paged list of delivery records in a pull-to-refresh list, with an empty-state panel when
 * there are none. initData sets up the list and refresh layout, then loadData asks the injected
 * presenter for page pageNum of pagSize rows. The presenter answers through getDeliveryListSuccess
 * or onUnsuccessful, and both end in stopView, which clears the loading overlay and the refresh or
 * load-more spinners. pageNum is the shared state: refresh resets it to 1, load-more increments
 * it, and a failed load-more steps it back. loadData relies on mPresenter, which
 * setupActivityComponent fills through injection.
 */
package com.drabeto.cloud.mvp.ui.mine.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerDeliveryComponent;
import com.drabeto.cloud.mvp.contract.DeliveryContract;
import com.drabeto.cloud.mvp.model.entity.DeliveryEntity;
import com.drabeto.cloud.mvp.presenter.DeliveryPresenter;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.adapter.DeliveryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryActivity extends CloudBaseActivity<DeliveryPresenter> implements DeliveryContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.delivery_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.delivery_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.delivery_btn_go)
    Button mBtnGo;
    /**
     * Accumulates rows across pages; the adapter is handed this same list on every successful
     * load.
     */
    private List<DeliveryEntity.RowsBean> mDataList;
    private DeliveryListAdapter adapter;
    private LoadService loadService;
    /**
     * pageNum is the next page to request, starting at 1; pagSize is how many rows each request
     * asks for.
     */
    private int pageNum = 1, pagSize = 10;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-level graph with this activity as the contract view,
        // then injects mPresenter into this activity.
        DaggerDeliveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_delivery;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("我的投递");
        // Wraps the refresh layout so a loading view can cover it until stopView calls
        // showSuccess.
        loadService = LoadSir.getDefault().register(findViewById(R.id.delivery_customRefreshLayout));
        mDataList = new ArrayList<>();
        adapter = new DeliveryListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            // A pull-to-refresh restarts from page 1, so the success handler discards the old
            // rows.
            pageNum = 1;
            loadData();
        });
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances before the request; onUnsuccessful undoes this if the page fails.
            ++pageNum;
            loadData();
        });
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    private void loadData() {
        mPresenter.getDeliveryList(pageNum, pagSize);
    }

    @OnClick({R.id.top_iv_left_img, R.id.delivery_btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.delivery_btn_go:
                // The static Constant fields are set before MainActivity starts, and this screen
                // then finishes, leaving MainActivity in its place.
                Constant.CONSULT_POSITION = Constant.THREE;
                Constant.SHOW_POSITION = Constant.ONE;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getDeliveryListSuccess(DeliveryEntity data) {
        // Clearing is keyed on the page number the response reports, not on pageNum, so any answer
        // for page 1 replaces the list while later pages append.
        if (data.getPageNum() == 1) {
            mDataList.clear();
        }

        // A response with null rows adds nothing and leaves the list as it was.
        if (data.getRows() != null) {
            mDataList.addAll(data.getRows());
        }

        if (mDataList != null && mDataList.size() > 0) {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            adapter.setNewData(mDataList);
            // Example: 25 records at 10 per page give pages = 3, so once page 3 arrives further
            // load-more is switched off.
            if (data.getPageNum() == data.getPages()) {//分页的页数和查询的页数相同,不再请求数据
                mCustomRefreshLayout.setNoMoreData(true);
            }
        } else {
            // With nothing to show, the list is hidden and the no-data icon and text take its
            // place.
            mCustomRefreshLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoDataIv.setImageResource(R.mipmap.ic_zwtd);
            llNoDataTv.setText("暂无投递");
        }
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        // Only a failed load-more is rolled back: if page 3 fails, pageNum returns to 2 and the
        // next load-more asks for 3 again, while a failed page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    /**
     * Runs after both outcomes and ends both spinners, whichever one started; mCustomRefreshLayout
     * is set to null by the binding's unbind, so a late response would otherwise fail here.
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
}
