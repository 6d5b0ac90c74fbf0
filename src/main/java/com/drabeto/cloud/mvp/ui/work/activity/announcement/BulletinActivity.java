/*
 * Shows notices page by page, with a title search, pull-to-refresh and load-more. pageNum and
 * mTitle are the shared query state. Each trigger adjusts them and calls loadData, which asks the
 * presenter for one page. The presenter answers through getNoticeSuccess, which rebuilds or
 * extends mList, or through onUnsuccessful. Both end in stopView, which hides the loading cover
 * and stops whichever refresh or load-more is running.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerBulletinComponent;
import com.drabeto.cloud.mvp.contract.BulletinContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.presenter.BulletinPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.AnnouncementAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 */
public class BulletinActivity extends CloudBaseActivity<BulletinPresenter> implements BulletinContract.View {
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
    @BindView(R.id.et_personnel_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;

    private List<WorkNotice> mList;
    private AnnouncementAdapter mAdapter;
    /**
     * One-based page number, reset to 1 whenever the query starts over.
     */
    private int pageNum = 1;
    /**
     * Every request asks for 10 rows.
     */
    private int pagSize = 10;
    /**
     * Empty means no title filter, and it is sent to the presenter as is.
     */
    private String mTitle = "";
    private LoadService loadService;
    private String subjectId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBulletinComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bulletin;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("公告");
        // The loading cover wraps the refresh layout and stays until stopView calls showSuccess.
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        mList = new ArrayList<>();
        mAdapter = new AnnouncementAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches reset to page 1 and reload, so every text change sends a request.
                // Typing "ab" issues one query for "a" and then one for "ab".
                if (!TextUtils.isEmpty(editable.toString())) {
                    mTitle = editable.toString();
                    pageNum = 1;
                    loadData();
                } else {
                    mTitle = "";
                    pageNum = 1;
                    loadData();
                }
            }
        });
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Only a pull-to-refresh shows the loading cover. Load-more relies on the layout's own
            // footer.
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so the response decides whether rows are
            // appended.
            pageNum++;
            loadData();
        });
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        // Sends the current page, page size and title filter. The result arrives later through
        // getNoticeSuccess or onUnsuccessful.
        mPresenter.getNotice(pageNum, pagSize, mTitle);
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNoticeSuccess(CloudApiRowsResult<WorkNotice> result) {
        // The page number in the response, not the local pageNum, decides whether the list starts
        // over.
        if (result.getPageNum() == 1) {
            mList.clear();
        }
        // A page with null rows adds nothing, but still reaches stopView.
        if (result.getRows() != null) {
            mList.addAll(result.getRows());
        }
        // The adapter is refreshed on every response, and no-more-data is updated only when there
        // is at least one notice.
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
            // No-more-data follows whether the returned page equals the reported page count. If the
            // server reports 3 pages, the response for page 3 disables further load-more.
            mCustomRefreshLayout.setNoMoreData(result.getPageNum() == result.getPages());
        } else {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        }
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    /**
     * Stops both refresh and load-more, because the response does not say which gesture started
     * the request. The null checks let this run when those fields were never set.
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
