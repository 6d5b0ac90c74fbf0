/*
 * Shows a paged list of owner entries for the project held in MMKV, optionally topped by a
 * horizontal strip of construct entries taken from the intent. initData sets up the lists,
 * pull-to-refresh, load-more and the search box, then asks for page 1. Every request goes through
 * loadData to the presenter, which answers with projectOwnerListSuccess or onUnsuccessful; both
 * end in stopView. pageNum, unitName and isSearch are shared between the listeners and the success
 * callback. The right toolbar label switches the adapter's selection mode on and off.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.VerticalDecoration;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerOwnerListComponent;
import com.drabeto.cloud.mvp.contract.OwnerListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.OwnerListPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.HorizontalHierarchyAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.OwnerListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:业主清单
 */

public class OwnerListActivity extends CloudBaseActivity<OwnerListPresenter> implements OwnerListContract.View {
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

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Horizontal strip, shown only when the intent carries a non-empty construct list.
     */
    @BindView(R.id.title_recycler_view)
    RecyclerView titleRecyclerView;
    //表格
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //刷新
    @BindView(R.id.custom_refresh_layout)
    CustomRefreshLayout customRefreshLayout;

    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.btn_no_data_add)
    Button btnNoDataAdd;

    @BindView(R.id.btn_generate_manifest)
    Button btnGenerateManifest;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    /**
     * Registered on the refresh layout so a loading view can cover it during a refresh; stopView
     * shows the content again.
     */
    private LoadService loadService;


    /**
     * Next page to request, counted from 1. Refresh and search reset it to 1, and the success
     * callback advances it.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    /**
     * Unit name filter sent with every request; an empty string means no filter.
     */
    private String unitName = "";

    private ProjectListEntity projectInfo;
    private WorkPointEntity workPointInfo;
    private ArrayList<ConstructEntity> mConstructList;

    private List<OwnerEntity> mDataList;
    private OwnerListAdapter ownerListAdapter;
    private HorizontalHierarchyAdapter hierarchyAdapter;
    /**
     * Set by the first search and not cleared anywhere here. From then on, an empty result no
     * longer switches to the no-data panel.
     */
    private boolean isSearch = false; //是否是搜索接口

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract's view, then injects the
        // presenter.
        DaggerOwnerListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("业主清单");
        projectInfo = MMKVUtil.getInstance().getProjectInfo();
        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        // Kept only so it can be passed unchanged to the add screen.
        mConstructList = getIntent().getParcelableArrayListExtra("ConstructList");

        loadService = LoadSir.getDefault().register(findViewById(R.id.custom_refresh_layout));

        // A null or empty list hides the strip, and no adapter is created for it.
        if(mConstructList != null && mConstructList.size() > 0) {
            titleRecyclerView.setVisibility(View.VISIBLE);

            hierarchyAdapter = new HorizontalHierarchyAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            titleRecyclerView.setLayoutManager(manager);
            titleRecyclerView.setAdapter(hierarchyAdapter);

            hierarchyAdapter.setNewData(mConstructList);
        } else {
            titleRecyclerView.setVisibility(View.GONE);
        }

        mDataList = new ArrayList<>();
        ownerListAdapter = new OwnerListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalDecoration(10, this));
        recyclerView.setAdapter(ownerListAdapter);

        // Refresh shows the data panel and the loading view, then restarts at page 1 so the reply
        // replaces the list instead of being appended to it.
        customRefreshLayout.setOnRefreshListener(layout -> {
            llData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // Load-more asks for the pageNum that the previous success already advanced; for example,
        // after page 1 of 3 it asks for page 2.
        customRefreshLayout.setOnLoadMoreListener(layout -> loadData());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Turns load-more back on, since an earlier last page may have switched it off
                    // and the search starts paging afresh.
                    customRefreshLayout.setNoMoreData(false);
                    // Input that is empty or only whitespace is stored as an empty filter, which
                    // clears an earlier search.
                    if(!TextUtils.isEmpty(v.getText().toString().trim())) {
                        unitName = v.getText().toString().trim();
                    } else {
                        unitName = "";
                    }
                    isSearch = true;
                    pageNum = 1;
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // The first load uses page 1 and an empty filter.
        loadData();
    }

    private void loadData(){
        // The two trailing arguments are always sent empty from this class.
        mPresenter.projectOwnerList(projectInfo.getId(),
                pageNum, pagSize, unitName, "", "");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_owner_list;
    }


    @OnClick({R.id.top_iv_left_img, R.id.btn_no_data_add, R.id.top_tv_right, R.id.btn_generate_manifest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_no_data_add:
                // Passes on the same construct list and work point this screen received.
                Intent intent = new Intent(this, AddOwnerListActivity.class);
                intent.putParcelableArrayListExtra("ConstructList", mConstructList);
                intent.putExtra("WorkPointInfo", workPointInfo);
                startActivity(intent);
                break;
            case R.id.top_tv_right:
                // The mode is read from the label's current text. The edit text turns selection on
                // and shows the generate button; any other text turns it off.
                if(topTvRight.getText().toString().equals("编辑")) {
                    topTvRight.setText("取消");
                    ownerListAdapter.setShowSelect(true);
                    btnGenerateManifest.setVisibility(View.VISIBLE);
                } else {
                    topTvRight.setText("编辑");
                    ownerListAdapter.setShowSelect(false);
                    btnGenerateManifest.setVisibility(View.GONE);
                }
                // A full rebind, so every row redraws with or without its selection control.
                ownerListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_generate_manifest:
                break;
        }
    }


    @Override
    public void projectOwnerListSuccess(CloudApiRowsResult<OwnerEntity> result) {
        // Page 1 replaces the list; any later page is appended to it.
        if(pageNum == 1) {
            mDataList.clear();
        }
        mDataList.addAll(result.getRows());
        if(mDataList != null && mDataList.size() > 0) {
            // Whenever rows exist, the right label shows the edit text, unless selection mode is
            // on, in which case it keeps the cancel text.
            topTvRight.setVisibility(View.VISIBLE);
            if(!topTvRight.getText().toString().equals("取消")) {
                topTvRight.setText("编辑");
            }
            llData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            ownerListAdapter.setNewData(mDataList);
            ownerListAdapter.notifyDataSetChanged();

            // Paging stops when the reply's page number equals its page count. For example, 25
            // rows at 10 per page make 3 pages: pages 1 and 2 advance pageNum to 2 and 3, and page
            // 3 turns load-more off.
            if (result.getPageNum() == result.getPages()) {
                customRefreshLayout.setNoMoreData(true);//所有数据全部加载完毕
            } else {
                pageNum++;
            }
        } else {
            // During a search, an empty result keeps the current panels instead of showing the
            // no-data panel with its add button.
            if(!isSearch) {
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoDataTv.setText("暂无数据");
                btnNoDataAdd.setText("添加业主清单");
            }
            ownerListAdapter.notifyDataSetChanged();
        }

        stopView();
    }

    @Override
    public void onUnsuccessful() {
        stopView();
    }

    /**
     * Runs after both success and failure, so the loading view and both refresh indicators always
     * stop. The null checks cover calls made while the fields are unbound.
     */
    private void stopView() {
        if (loadService != null) loadService.showSuccess();
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

}
