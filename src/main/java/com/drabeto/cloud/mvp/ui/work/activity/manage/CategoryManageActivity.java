/*
 * Shows a paged, swipeable list of categories for one project, supports pull-to-refresh and
 * load-more, and lets the user add, edit or delete entries. initData reads projectId, wraps the
 * refresh layout in a LoadSir loading overlay, builds the list and asks the presenter for page 1.
 * Results come back through getCategoryListSuccess, which merges rows into categoryList and moves
 * pageNum forward, while failures go to onUnsuccessful. Each row's swipe menu opens
 * AddCategoryActivity for editing, or confirms and then deletes. A successful delete posts a
 * CategoryEvent, and the subscriber here reloads the list.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.CategoryEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerCategoryManageComponent;
import com.drabeto.cloud.mvp.contract.CategoryManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.presenter.CategoryManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.CategoryListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CategoryManageActivity extends CloudBaseActivity<CategoryManagePresenter> implements CategoryManageContract.View{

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
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data_btn)
    Button llNoDataBtn;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.swipeMenu_recycler_view)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.category_rl)
    RelativeLayout categoryRl;


    /**
     * Holds every row loaded so far across pages and is the list handed to the adapter;
     * initSwipeMenuRecyclerView creates it, and it must exist before the first response arrives.
     */
    private List<CategoryEntity> categoryList;
    private CategoryListAdapter mAdapter;
    private LoadService loadService;
    /**
     * The 1-based page the next request asks for; reset to 1 on refresh and after a delete, and
     * raised only by getCategoryListSuccess while more pages remain.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    private String projectId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCategoryManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_category_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("分类管理");

        // getStringExtra returns null when the extra is absent, which replaces the "" default and
        // is then sent to the presenter as is.
        projectId = getIntent().getStringExtra("projectId");

        // Registers the refresh layout as the target of the loading overlay, so
        // showCallback(LoadingCallback) covers the list until stopView calls showSuccess.
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));

        // Must run before getCategoryList, because the success handler writes into categoryList
        // and mAdapter, which are created there.
        initSwipeMenuRecyclerView();

        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            //加载网络之前显示等待页面
            loadService.showCallback(LoadingCallback.class);
            // Restarting at page 1 makes getCategoryListSuccess clear the old rows rather than
            // append to them.
            pageNum = 1;
            getCategoryList();
        });

        // Load-more keeps the current pageNum, which the previous success already advanced to the
        // next unread page.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> getCategoryList());
        loadService.showCallback(LoadingCallback.class);
        getCategoryList();
    }

    private void getCategoryList() {
        // Passes empty strings for the last three arguments on every call, so only paging and
        // projectId vary.
        mPresenter.getCategoryList(pageNum, pagSize,projectId, "",  "", "");
    }

    @Subscribe
    public final void CategoryEvent(CategoryEvent event) {
        getCategoryList();
    }

    @Override
    public void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> data) {
        // Page 1 replaces the list and later pages append to it; the appended rows come straight
        // from data.getRows().
        if (pageNum == 1) {
            categoryList.clear();
        }
        categoryList.addAll(data.getRows());

        if (categoryList != null && categoryList.size() > 0) {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mAdapter.setNewData(categoryList);
            mAdapter.notifyDataSetChanged();
            // Uses the page number and page count from the server. With pages = 3, page 1 raises
            // pageNum to 2 and page 2 raises it to 3. Page 3 equals pages, so load-more is
            // switched off and pageNum stays at 3.
            if (data.getPageNum() == data.getPages()) {
                //加载完毕
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum++;
            }
        } else {
            // An empty result shows the "no categories" placeholder and hides the refresh layout.
            // pageNum is left unchanged.
            llNoData.setVisibility(View.VISIBLE);
            llNoDataIv.setImageResource(R.mipmap.ic_xmgl_no_data);
            llNoDataTv.setText("暂无分类");
            mCustomRefreshLayout.setVisibility(View.GONE);
        }
        // Runs on both branches, so the loading overlay and the refresh or load-more spinners
        // always stop.
        stopView();
    }

    private void initSwipeMenuRecyclerView() {
        categoryList = new ArrayList<>();

        mAdapter = new CategoryListAdapter(1);
        // The creator and the click listener must agree on menu order: index 0 is edit and any
        // other index is delete.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeMenuRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void delCategorySuccess(String data) {
        // Closes the loading dialog that the delete confirmation opened.
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        pageNum = 1;
        new CategoryEvent().post();
    }

    @Override
    public void onUnsuccessful() {
        // Failures only stop the loading indicators; the list and pageNum stay as they were.
        stopView();
    }

    /**
     * 停止加载
     */
    private void stopView() {
        LoadingDialog().dismiss();
        // The null checks let this run before initData has set loadService, or after unbinding has
        // cleared mCustomRefreshLayout.
        if (loadService != null) {
            loadService.showSuccess();
        }

        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_add:
                // Opens the editor only when PracticalUtil.isFastClick() returns true. Sending no
                // CategoryData extra is what separates adding from editing.
                if (PracticalUtil.isFastClick()) {
                    Intent intent = new Intent(this, AddCategoryActivity.class);
                    intent.putExtra("InterfaceType", 1);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both buttons share this pixel width and fill the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem editItem = new SwipeMenuItem(CategoryManageActivity.this)
                    .setBackground(R.color.colorPrimary)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Added first, so it is menu index 0, the value the click listener treats as edit.
            rightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(CategoryManageActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);

        }
    };

    /**
    * 侧滑菜单的点击监听事件
    */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // menuBridge.getPosition() is the index of the tapped button inside the menu, while
            // position is the adapter row used to pick the entry from categoryList.
            menuBridge.closeMenu();
            if (menuBridge.getPosition() == 0) {//编辑
                if (PracticalUtil.isFastClick()) {
                    Intent intent = new Intent(CategoryManageActivity.this, AddCategoryActivity.class);
                    intent.putExtra("InterfaceType", 1);
                    intent.putExtra("projectId",projectId);
                    // Passes the selected row as a Parcelable extra, so CategoryEntity must
                    // implement Parcelable or this cast fails at runtime.
                    intent.putExtra("CategoryData", (Parcelable) categoryList.get(position));
                    startActivity(intent);
                }
            } else {//删除

                CustomDialog.build(CategoryManageActivity.this,  R.layout.dialog_hint, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView dialog_hint_text = (TextView) v.findViewById(R.id.dialog_hint_text);
                        TextView dialog_hint_cancle = (TextView) v.findViewById(R.id.dialog_hint_cancle);
                        TextView dialog_hint_sure = (TextView) v.findViewById(R.id.dialog_hint_sure);
                        dialog_hint_text.setText("是否确认删除该分类？");
                        dialog_hint_cancle.setOnClickListener(v12 -> dialog.doDismiss());

                        dialog_hint_sure.setOnClickListener(v1 -> {
                            dialog.doDismiss();
                            LoadingDialog().show();
                            // Deletes by the row's id only after confirmation. Success goes to
                            // delCategorySuccess, and failure goes to onUnsuccessful, which also
                            // closes the loading dialog.
                            mPresenter.delCategory(categoryList.get(position).getId());
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
            }
        }
    };
}
