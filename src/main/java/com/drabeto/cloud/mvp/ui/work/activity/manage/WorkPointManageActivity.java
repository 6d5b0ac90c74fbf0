/*
 * Shows a project's categories as a horizontal strip and its work points as a paged, searchable
 * list, and opens the screens that add either one. initData reads projectId from the intent, sets
 * up both lists and their listeners, then asks the presenter for the categories and for the first
 * page of work points. Results come back through getCategoryListSuccess, getWorkPointListSuccess
 * or onUnsuccessful, and the last two always end in stopView. pageNum, pointName and categoryName
 * are shared request state: every trigger edits them and then calls getWorkPoint, which reads
 * them.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.CategoryEvent;
import com.drabeto.cloud.app.event.WorkPointEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.HorizontalItemDecoration;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerWorkPointManageComponent;
import com.drabeto.cloud.mvp.contract.WorkPointManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.WorkPointManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.CategoryAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkPointAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkPointManageActivity extends CloudBaseActivity<WorkPointManagePresenter> implements WorkPointManageContract.View, CategoryAdapter.OnCategoryListener {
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
    @BindView(R.id.category_recyclerView)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.iv_add_category)
    ImageView ivAddCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.work_point_recyclerView)
    RecyclerView mWorkPointRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.ll_work_point)
    LinearLayout llWorkPoint;

    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data_btn)
    Button llNoDataBtn;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.floating_btn)
    FloatingActionButton mFloatingBtn;

    private CategoryAdapter categoryAdapter;
    private WorkPointAdapter pointAdapter;
    /**
     * Holds every page received since the last page-1 response, and the adapter is handed this
     * same list.
     */
    private List<WorkPointEntity> pointList;

    private String projectId = "";
    /**
     * The next page to request. It moves past 1 only when a successful response shows that more
     * pages remain.
     */
    private int pageNum = 1;
    private int pagSize = 10;

    /**
     * Filters sent with every work-point request. An empty string is sent when no text has been
     * typed or no category has been chosen.
     */
    private String pointName = "";
    private String categoryName = "";

    private LoadService loadService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects. Injection fills
        // mPresenter, which every request method below dereferences.
        DaggerWorkPointManageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_point_manage;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("工点管理");
        // getStringExtra returns null when the extra is absent. That null replaces the empty
        // default and is then passed on in every request and intent.
        projectId = getIntent().getStringExtra("projectId");
        // The loading overlay covers only the work-point area. It is raised before a list request
        // and cleared in stopView.
        loadService = LoadSir.getDefault().register(findViewById(R.id.ll_work_point));

        //分类
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setOnCategoryListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mCategoryRecyclerView.addItemDecoration(new HorizontalItemDecoration(10, this));
        mCategoryRecyclerView.setLayoutManager(linearLayoutManager);
        mCategoryRecyclerView.setAdapter(categoryAdapter);
        //工点列表
        pointList = new ArrayList<>();
        pointAdapter = new WorkPointAdapter();
        mWorkPointRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWorkPointRecyclerView.setAdapter(pointAdapter);

        // Pull-to-refresh makes the list area visible again, in case the empty state had hidden
        // it, and restarts from page 1.
        mCustomRefreshLayout.setOnRefreshListener((refreshLayout -> {
            llWorkPoint.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            getWorkPoint();
        }));
        // Load-more sends the current pageNum, which getWorkPointListSuccess has already moved
        // past the last page received.
        mCustomRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getWorkPoint();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches give the same result for an empty editable. Each edit restarts at
                // page 1 and turns load-more back on, so typing sends one request per change.
                if (!TextUtils.isEmpty(s.toString())) {
                    pointName = s.toString();
                } else {
                    pointName = "";
                }
                pageNum = 1;
                mCustomRefreshLayout.setNoMoreData(false);
                getWorkPoint();
            }
        });

        //点击搜索按钮回车
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            // Returns false, so the editor action is not marked as consumed. On search the text is
            // trimmed, unlike in afterTextChanged, and another page-1 request is sent.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮回车
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //再次搜索逻辑
                    pointName = v.getText().toString().trim();
                    pageNum = 1;
                    mCustomRefreshLayout.setNoMoreData(false);
                    getWorkPoint();
                }
                return false;
            }
        });

        // Categories load on their own; the overlay is raised only for the work-point request.
        getCategoryList();
        loadService.showCallback(LoadingCallback.class);
        getWorkPoint();
    }

    /**
     * @param event
     * @description 分类刷新
     */
    @Subscribe
    public final void CategoryEvent(CategoryEvent event) {
        getCategoryList();
    }

    /**
     * @param event
     * @description 工点刷新
     */
    @Subscribe
    public final void WorkPointEvent(WorkPointEvent event) {
        // Restarts from page 1 with the current filters, which are left as they are.
        pageNum = 1;
        mCustomRefreshLayout.setNoMoreData(false);
        getWorkPoint();
    }


    /**
     * Passes 1 and 1000 in the positions where getWorkPoint passes pageNum and pagSize, together
     * with projectId and three empty strings.
     */
    private void getCategoryList() {
        //获取分类列表
        mPresenter.getCategoryList(1, 1000, projectId, "", "", "");
    }

    /**
     * Reads pageNum, pagSize, projectId, pointName and categoryName when it is called, so callers
     * must set them first. Every other argument is an empty string.
     */
    private void getWorkPoint() {
        //工点列表
        mPresenter.getWorkPointList(pageNum, pagSize, "", projectId, "", pointName, categoryName, "", "", "");
    }

    @Override
    public void onCategoryItemClick(CategoryEntity item) {
        // Filters by the tapped category's name and starts again from page 1. pointName is kept,
        // so a search and a category filter combine.
        pageNum = 1;
        categoryName = item.getName();
        mCustomRefreshLayout.setNoMoreData(false);
        getWorkPoint();
    }

    @OnClick({R.id.top_iv_left_img, R.id.iv_add_category, R.id.floating_btn})
    public void onViewClicked(View view) {
        // Acts only when PracticalUtil.isFastClick() returns true. Both add screens receive
        // projectId.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.iv_add_category:
                    Intent intent = new Intent(this, CategoryManageActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                    break;
                case R.id.floating_btn:
                    intent = new Intent(this, AddWorkPointActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 获取分类列表成功
     *
     * @param rows
     */
    @Override
    public void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> rows) {
        // A missing or empty row list hides the whole category strip. The adapter keeps its
        // previous items while the strip is hidden.
        if (rows.getRows() != null && rows.getRows().size() > 0) {
            llCategory.setVisibility(View.VISIBLE);
            categoryAdapter.setNewData(rows.getRows());
        } else {
            llCategory.setVisibility(View.GONE);
        }
    }

    /**
     * 获取工点列表成功
     *
     * @param rows
     */
    @Override
    public void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> rows) {
        // A page-1 response replaces the accumulated list; any later page is appended to it.
        if (rows.getPageNum() == 1) {
            pointList.clear();
        }
        pointList.addAll(rows.getRows());
        if (pointList != null && pointList.size() > 0) {
            llWorkPoint.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            pointAdapter.setNewData(pointList);
            pointAdapter.notifyDataSetChanged();
            // Example: with pages = 3, the responses for pages 1 and 2 raise pageNum to 2 and then
            // 3. The page-3 response equals pages, so load-more is switched off and pageNum stays
            // at 3.
            if (rows.getPageNum() == rows.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum = rows.getPageNum() + 1;
            }
        } else {
            // Reached only when no rows have been accumulated at all, not when a later page comes
            // back empty.
            llWorkPoint.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoDataIv.setImageResource(R.mipmap.ic_xmgl_no_data);
            llNoDataTv.setText("暂无工点数据，请添加工点");
        }
        stopView();
    }

    /**
     * 接口调用失败
     */
    @Override
    public void onUnsuccessful() {
        // Leaves pageNum and the list as they are, so the next load-more asks for the same page
        // again.
        stopView();
    }

    /**
     * The null checks cover calls made before initData has created loadService and after unbind
     * has nulled mCustomRefreshLayout. Every request path ends here, so both refresh and load-more
     * are finished.
     */
    private void stopView() {
        if (null != loadService) {
            loadService.showSuccess();
        }
        if (null != mCustomRefreshLayout) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }
}
