/*
 * Shows one project's header and its work points, and lets the user filter the points by category
 * and by name or open related management screens. The project comes in as a parcelable extra, and
 * both presenter queries are built from its id: one large category page and a paged work point
 * list. Category results fill a horizontal list and a FlglDialog that is built on demand. Work
 * point results build up in pointList across pages, with pageNum, pointName and categoryName
 * forming the query state that each trigger resets or advances. Deleting goes through a confirm
 * dialog and the presenter, then posts an event and finishes.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.dialog.FlglDialog;
import com.drabeto.cloud.app.event.CategoryEvent;
import com.drabeto.cloud.app.event.ProjectListEvent;
import com.drabeto.cloud.app.utils.DateUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.HorizontalItemDecoration;
import com.drabeto.cloud.di.component.DaggerProjectManageComponent;
import com.drabeto.cloud.mvp.contract.ProjectManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.ProjectManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.CategoryAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkPointAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the contract's View for presenter callbacks and as the category adapter's listener for
 * taps on category chips.
 */
public class ProjectManageActivity extends CloudBaseActivity<ProjectManagePresenter> implements ProjectManageContract.View, CategoryAdapter.OnCategoryListener {


    @BindView(R.id.ll_gdgl)
    LinearLayout llGdgl;
    @BindView(R.id.ll_xmgl)
    LinearLayout llXmgl;
    @BindView(R.id.ll_gjgl)
    LinearLayout llGjgl;
    @BindView(R.id.ll_manage)
    LinearLayout mLlManage;
    @BindView(R.id.ll_add_category)
    LinearLayout mLlAddCategory;
    @BindView(R.id.category_recyclerView)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.ll_category)
    LinearLayout mLlCategory;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.work_point_recyclerView)
    RecyclerView mWorkPointRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.ll_work_point)
    LinearLayout mLlWorkPoint;
    @BindView(R.id.iv_add_category)
    ImageView ivAddCategory;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_project_status)
    TextView tvProjectStatus;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * Created on the first non-empty category result and reused after that; set back to null when
     * the category list comes back empty or the activity is destroyed.
     */
    private FlglDialog flglDialog;
    private ProjectListEntity projectInfo;
    /**
     * Stays true until some work point response leaves pointList non-empty; while it is true, an
     * empty result hides the whole work point section.
     */
    private boolean isFirst = true;

    private CategoryAdapter categoryAdapter;
    private WorkPointAdapter pointAdapter;

    /**
     * Holds every work point loaded so far for the current filter; later pages are appended and a
     * page-1 response clears it first.
     */
    private List<WorkPointEntity> pointList;


    /**
     * Next page to request: reset to 1 by refresh, search and category changes, and advanced only
     * after a non-empty response that is not the last page.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    private String pointName = "";
    /**
     * Sent as the category filter of the work point query; it starts empty and is set by chip taps
     * or dialog picks.
     */
    private String categoryName = "";//分类名称

    /**
     * Holds the rows of the last non-empty category response and is passed to FlglDialog as well,
     * so removing the leading placeholder here acts on that same list object.
     */
    private List<CategoryEntity> categoryEntityList;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter, which every query method
        // below depends on.
        DaggerProjectManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_project_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isFirst = true;
        topTvCenterText.setText("项目管理");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("新建");
        // Type 0 opens AddProjectActivity with no project data; 1 (view details) and 2 (edit)
        // below also pass the project.
        topTvRight.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddProjectActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });


        // setData skips its work when this is null, but getCategoryList and getWorkPoint read its
        // id without a check, so callers must supply the extra.
        projectInfo = getIntent().getParcelableExtra("ProjectData");

        setData();

        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setOnCategoryListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        this.mCategoryRecyclerView.addItemDecoration(new HorizontalItemDecoration(10, this));
        this.mCategoryRecyclerView.setLayoutManager(layoutManager);
        this.mCategoryRecyclerView.setAdapter(categoryAdapter);

        pointList = new ArrayList<>();
        pointAdapter = new WorkPointAdapter();
        mWorkPointRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWorkPointRecyclerView.setAdapter(pointAdapter);

        // Resetting pageNum to 1 makes the response handler clear pointList, so a pull-to-refresh
        // replaces the list instead of appending to it.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getWorkPoint();
        });
        // Load-more sends the current pageNum, which the last response already advanced, so no
        // increment is needed here.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> getWorkPoint());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, starts a fresh query from page 1. The
                // no-more-data flag is reset because the new filter may have more pages than the
                // old one.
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

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the IME search action the keyboard is hidden before the same page-1
                // query that a text change runs, this time using the trimmed text.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    mCustomRefreshLayout.setNoMoreData(false);
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        pointName = v.getText().toString().trim();
                    } else {
                        pointName = "";
                    }
                    pageNum = 1;
                    mCustomRefreshLayout.setNoMoreData(false);
                    getWorkPoint();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Both lists load at startup. Categories load independently of work points, whose first
        // request carries an empty name and category filter.
        getCategoryList();


        getWorkPoint();
    }

    @Override
    public void onCategoryItemClick(CategoryEntity categoryEntity) {
        // A leading entry with an empty id is dropped before the new category filter is applied,
        // and the query starts again from page 1.
        removePlaceholderCategory();
        pageNum = 1;
        mCustomRefreshLayout.setNoMoreData(false);
        categoryName = categoryEntity.getName();
        getWorkPoint();
    }

    /**
     * Only index 0 is checked, and at most one entry is removed, so a placeholder anywhere else
     * stays in the list.
     */
    private void removePlaceholderCategory() {
        if (categoryEntityList != null && categoryEntityList.size() > 0) {
            if (StringUtil.isEmpty(categoryEntityList.get(0).getId())) {
                categoryEntityList.remove(0);
            }
        }
    }

    /**
     * 分类列表
     */
    private void getCategoryList() {
        // Requests page 1 with size 1000, so every category up to that count arrives in one
        // response and no paging state is kept.
        mPresenter.getCategoryList(1, 1000, projectInfo.getId()
                , "", "", "");
    }


    /**
     * 工作点列表
     */
    private void getWorkPoint() {
        // Sends the paged request with the shared pageNum, the page size of 10, and the current
        // name and category filters; the other filters are left blank.
        mPresenter.getWorkPointList(pageNum, pagSize, "", projectInfo.getId(), ""
                , pointName, categoryName, "", "", "");
    }

    /**
     * Any CategoryEvent reloads the categories, so changes made in other screens show up here.
     */
    @Subscribe
    public final void CategoryEvent(CategoryEvent event) {
        getCategoryList();
    }

    private void setData() {
        if (projectInfo != null) {
            tvTitle.setText(projectInfo.getProjectName());
            // Takes the first character of the name for the avatar text, so the name must be
            // non-empty or substring throws.
            tvName.setText(projectInfo.getProjectName().substring(0, 1));

            // Only status codes 0 to 3 are mapped; any other value leaves the layout's default
            // text, color and background.
            switch (projectInfo.getStatus()) {
                case "0"://新建
                    tvApprovalStatus.setText("新建");
                    tvApprovalStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                    llBg.setBackground(getResources().getDrawable(R.drawable.shape_primary_5));
                    break;
                case "1"://审核通过
                    tvApprovalStatus.setText("审核通过");
                    tvApprovalStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                    llBg.setBackground(getResources().getDrawable(R.drawable.shape_green_5));
                    break;
                case "2"://审核驳回
                    tvApprovalStatus.setText("审核驳回");
                    tvApprovalStatus.setTextColor(getResources().getColor(R.color.red));
                    llBg.setBackground(getResources().getDrawable(R.drawable.shape_red_5));
                    break;
                case "3"://审核中
                    tvApprovalStatus.setText("审核中");
                    tvApprovalStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    llBg.setBackground(getResources().getDrawable(R.drawable.shape_orange_5));
                    break;
            }

            switch (projectInfo.getProjectStatus()) {
                case "0":
                    tvProjectStatus.setText("在建");
                    tvProjectStatus.setBackground(getResources().getDrawable(R.drawable.shape_primary));
                    tvProjectStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    tvProjectStatus.setText("完工");
                    tvProjectStatus.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                    tvProjectStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
            }

            // Start text appears only for a non-empty date, while the period view is shown
            // whenever both dates are non-null.
            tvStartTime.setText(!TextUtils.isEmpty(projectInfo.getPlanStartDate()) ?
                    "开工时间:" + projectInfo.getPlanStartDate() : "");
            if (projectInfo.getPlanStartDate() != null && projectInfo.getPlanEndDate() != null) {
                tvConstructionPeriod.setVisibility(View.VISIBLE);

                // The gap between the planned start and end dates is treated as days. A span under
                // 30 shows days (for example 29 shows 29 days), and longer spans use whole months
                // from integer division (59 shows 1 month, 65 shows 2). On a ParseException the
                // trace is printed and the period text keeps its earlier value.
                try {
                    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                    int gapCount = DateUtil.getGapCount(dfs.parse(projectInfo.getPlanStartDate())
                            , dfs.parse(projectInfo.getPlanEndDate()));

                    int month = gapCount / 30;

                    if (month < 1) {
                        tvConstructionPeriod.setText("工期：" + gapCount + "天");
                    } else {
                        tvConstructionPeriod.setText("工期：" + month + "个月");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvConstructionPeriod.setVisibility(View.GONE);
            }

            //项目是否有添加分类权限
            if (projectInfo.isCreateFlag()) {
                mLlManage.setVisibility(View.VISIBLE);
                ivAddCategory.setVisibility(View.VISIBLE);
            } else {
                mLlManage.setVisibility(View.GONE);
                ivAddCategory.setVisibility(View.GONE);
            }

            // A new bottom sheet is inflated and wired on every tap. Each action dismisses the
            // sheet before acting.
            ivEdit.setOnClickListener(v -> {
                final Dialog dialog = new Dialog(this, R.style.BottomDialog);
                View contentView = View.inflate(this, R.layout.item_project_edit, null);
                final TextView tvSeeDetails = contentView.findViewById(R.id.tv_see_details);
                final TextView tvEdit = contentView.findViewById(R.id.tv_edit);

                final TextView tvDelete = contentView.findViewById(R.id.tv_delete);

                /**
                 * 隐藏修改按钮
                 */
                tvEdit.setVisibility(View.GONE);

                tvSeeDetails.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, AddProjectActivity.class);
                    intent.putExtra("ProjectData", projectInfo);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });

                tvEdit.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, AddProjectActivity.class);
                    intent.putExtra("ProjectData", projectInfo);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                });

                tvDelete.setOnClickListener(view -> {
                    dialog.dismiss();
                    MessageDialog.build(this).setTitle("提示")
                            .setMessage("是否确认删除该项目?")
                            .setOkButton("确定", (baseDialog, buttonView) -> {
                                // The loading dialog stays up until the presenter calls either
                                // delProjectSuccess or onUnsuccessful, both of which dismiss it.
                                LoadingDialog().show();
                                mPresenter.delProject(projectInfo.getId());
                                return false;
                            })
                            .setCancelButton("取消", (baseDialog, buttonView) -> false)
                            .show();
                });

                dialog.setContentView(contentView);
                dialog.setCanceledOnTouchOutside(true);

                // Setting gravity and width on the window after setContentView anchors the sheet
                // to the bottom and stretches it to full width.
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

                dialog.show();
            });
        }
    }

    @OnClick({R.id.ll_xmgl, R.id.ll_gdgl, R.id.ll_gjgl, R.id.iv_add_category, R.id.top_iv_left_img
            , R.id.ll_add_category})
    public void onViewClicked(View view) {
        // The switch runs only when PracticalUtil.isFastClick() returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_xmgl://工区管理
                    Intent xmglIntent = new Intent(this, WorkAreaManageActivity.class);
                    xmglIntent.putExtra("projectId", projectInfo.getId());
                    startActivity(xmglIntent);
                    break;
                case R.id.ll_gdgl://工点管理
                    Intent gdglIntent = new Intent(this, WorkPointManageActivity.class);
                    gdglIntent.putExtra("projectId", projectInfo.getId());
                    startActivity(gdglIntent);
                    break;
                case R.id.ll_gjgl://构件管理
                    // This screen is opened without the project id, unlike the other management
                    // screens.
                    startActivity(new Intent(this, ConstructManageActivity.class));
                    break;
                case R.id.ll_add_category://添加分类
                    Intent addCategoryIntent = new Intent(this, CategoryManageActivity.class);
                    addCategoryIntent.putExtra("projectId", projectInfo.getId());
                    startActivity(addCategoryIntent);
                    break;
                case R.id.iv_add_category://查看分类
                    // flglDialog is null whenever the last category response was empty, so the tap
                    // then does nothing. Otherwise the current filter name is passed in before the
                    // dialog is shown.
                    if (flglDialog != null) {
                        flglDialog.add(StringUtil.getString(categoryName));
                        flglDialog.show();
                    }
                    break;
                case R.id.top_iv_left_img:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void delProjectSuccess(String s) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        // Posts a ProjectListEvent so subscribers can react to the deletion before this screen
        // closes.
        new ProjectListEvent().post();
        finish();
    }

    /**
     * 分类列表成功
     *
     * @param categoryResult
     */
    @Override
    public void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> categoryResult) {
        // With no categories, users who may create them see only the add prompt, and others see no
        // category section at all. The dialog is dropped so that a later non-empty result builds a
        // new one.
        if (categoryResult.getRows() == null || categoryResult.getRows().size() <= 0) {
            if (projectInfo.isCreateFlag()) {
                mLlCategory.setVisibility(View.VISIBLE);
                mLlAddCategory.setVisibility(View.VISIBLE);

                mCategoryRecyclerView.setVisibility(View.GONE);
                ivAddCategory.setVisibility(View.GONE);
            } else {
                mLlCategory.setVisibility(View.GONE);
            }

            if (flglDialog != null) {
                flglDialog.dismiss();
                flglDialog = null;
            }

        } else {

            // The same rows go to the chip adapter, the field and the dialog, so all three present
            // the same categories.
            categoryAdapter.setNewData(categoryResult.getRows());

            mLlCategory.setVisibility(View.VISIBLE);
            mLlAddCategory.setVisibility(View.GONE);
            mCategoryRecyclerView.setVisibility(View.VISIBLE);
            ivAddCategory.setVisibility(View.VISIBLE);
            this.categoryEntityList = categoryResult.getRows();

            // The dialog is created only once; later results replace its list through setmList.
            // Its positions are shifted down by one before use on the chip list, so dialog
            // position 3 scrolls to and selects chip 2.
            if (flglDialog == null) {
                flglDialog = new FlglDialog(this, this.categoryEntityList,
                        projectInfo.getId(), new FlglDialog.OnClickListener() {
                    @Override
                    public void onClick(CategoryEntity entity, int position) {
                        removePlaceholderCategory();
                        mCategoryRecyclerView.scrollToPosition(position - 1);
                        categoryAdapter.setSelectedPosition(position - 1);
                        pageNum = 1;
                        mCustomRefreshLayout.setNoMoreData(false);
                        categoryName = StringUtil.getString(entity.getName());
                        getWorkPoint();
                    }
                });
            } else {
                flglDialog.setmList(this.categoryEntityList);
            }
        }
    }


    /**
     * 工作点列表
     *
     * @param data
     */
    @Override
    public void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> data) {
        // A page-1 response replaces the accumulated list, while later pages append to it.
        if (data.getPageNum() == 1) {
            pointList.clear();
        }

        if (data != null && data.getRows().size() == 0) {
            // With an empty page, the adapter is handed the list as it stands, which after a
            // page-1 clear is empty.
            pointAdapter.setNewData(pointList);
        } else {
            pointList.addAll(data.getRows());
        }

        // When the response page equals the page count, no-more-data is set and pageNum stays put;
        // otherwise pageNum advances. For example, with 3 pages, a page-1 response moves pageNum
        // to 2, and a page-3 response stops load-more.
        if (pointList != null && pointList.size() > 0) {
            isFirst = false;
            mLlWorkPoint.setVisibility(View.VISIBLE);

            pointAdapter.setNewData(pointList);
            pointAdapter.notifyDataSetChanged();

            if (data.getPageNum() == data.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum = data.getPageNum() + 1;
            }

        } else {
            // Once any data has been shown, a later empty result keeps the section visible instead
            // of hiding it.
            if (isFirst) {
                mLlWorkPoint.setVisibility(View.GONE);
            }
        }
        // Both indicators are stopped whatever started the request, since one handler serves
        // refresh, load-more and filter queries.
        stopView();
    }

    private void stopView() {
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onUnsuccessful() {
        // Failures dismiss the loading dialog shown for deletion and stop the list indicators.
        LoadingDialog().dismiss();
        stopView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity window.
        if (flglDialog != null) {
            flglDialog.dismiss();
            flglDialog = null;
        }
    }
}
