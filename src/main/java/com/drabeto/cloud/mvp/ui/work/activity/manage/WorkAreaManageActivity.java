/*
 * Shows the work areas of the project whose id arrives as the "projectId" intent extra, in a paged
 * list with pull-to-refresh and load-more. Each row has a right swipe "删除" item, and the add
 * button opens AddCategoryActivity. Every load goes through getWorkAreaList to the presenter,
 * which reports back through getWorkAreaListSuccess or onUnsuccessful, and both end in stopView.
 * pageNum is the shared paging state: refresh and a successful delete reset it to 1, and each page
 * that is not the last one advances it. workAreaList holds the rows of all loaded pages and is the
 * list the adapter shows, so a swipe position indexes it directly.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.drabeto.cloud.app.event.WorkAreaEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerWorkAreaManageComponent;
import com.drabeto.cloud.mvp.contract.WorkAreaManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.presenter.WorkAreaManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.CategoryListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkAreaManageActivity extends CloudBaseActivity<WorkAreaManagePresenter> implements WorkAreaManageContract.View {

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
    @BindView(R.id.work_area_rl)
    RelativeLayout workAreaRl;

    /**
     * The 1-based page the next request asks for. When it is 1, the next successful response
     * replaces the list instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * A fixed page size of 10, sent with every list request.
     */
    private int pagSize = 10;
    private LoadService loadService;
    /**
     * Holds the rows of all pages loaded so far. The same list is handed to the adapter through
     * setNewData, so an adapter position is also an index into this list.
     */
    private List<CategoryEntity> workAreaList;
    private CategoryListAdapter mAdapter;

    /**
     * Starts as "" but is replaced in initData by the intent extra, which is null if the extra is
     * absent. It is sent with every list request and forwarded to AddCategoryActivity.
     */
    private String projectId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkAreaManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_area_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("工区管理");

        projectId = getIntent().getStringExtra("projectId");

        // Wraps the refresh layout so the loading callback covers it. This must run before any
        // showCallback call; stopView checks it for null.
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));

        initSwipeMenuRecyclerView();

        // The empty-data branch hides the refresh layout, so a refresh shows it again and hides
        // the placeholder. Resetting pageNum to 1 makes the next success clear the old rows.
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            getWorkAreaList();
        });
        // Load-more keeps the current pageNum, which the last successful non-final page already
        // advanced. So it fetches the following page and appends it.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getWorkAreaList();
        });

        // The first load shows the loading overlay and asks for page 1, since pageNum starts at 1.
        loadService.showCallback(LoadingCallback.class);
        getWorkAreaList();
    }

    private void getWorkAreaList() {
        mPresenter.getWorkAreaList(pageNum, pagSize, projectId, "", "", "");
    }

    /**
     * Reloads whenever a WorkAreaEvent arrives. pageNum is reset to 1 and no-more-data cleared, so
     * the event starts again from page 1 and the next success replaces the list instead of
     * appending to it.
     */
    @Subscribe
    public final void WorkAreaEvent(WorkAreaEvent event) {
        pageNum = 1;
        mCustomRefreshLayout.setNoMoreData(false);
        getWorkAreaList();
    }

    /**
     * Creates the backing list and the adapter, and attaches the swipe menu creator and click
     * listener before the adapter. Both listener fields are set during construction, so they
     * already exist when this runs from initData.
     */
    private void initSwipeMenuRecyclerView() {
        workAreaList = new ArrayList<>();

        mAdapter = new CategoryListAdapter(2);

        // 设置监听器。
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeMenuRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Every row, whatever its viewType, gets exactly one right-side item of width dp_70 at full
     * row height. That makes its menu position always 0.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;

        // 添加右侧的，如果不添加，则右侧不会出现菜单。
        {
            SwipeMenuItem deleteItem = new SwipeMenuItem(WorkAreaManageActivity.this).setBackground(R.color.red).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * position is the row's adapter position, used later to pick the work area to delete. The menu
     * is closed first, so it does not stay open under the dialog.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu(); // 关闭菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在Item中的位置，0 为删除。
        if (menuPosition == 0) {
            CustomDialog.build(WorkAreaManageActivity.this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView tvHint = v.findViewById(R.id.dialog_hint_text);
                    TextView tvCancle = v.findViewById(R.id.dialog_hint_cancle);
                    TextView tvSure = v.findViewById(R.id.dialog_hint_sure);
                    tvHint.setText("是否确认删除该工区？");

                    tvCancle.setOnClickListener((view) -> {
                        dialog.doDismiss();
                    });
                    // The confirm dialog is dismissed before the loading dialog is shown.
                    // delWorkAreaSuccess dismisses the loading dialog again.
                    tvSure.setOnClickListener((view) -> {
                        dialog.doDismiss();
                        LoadingDialog().show();
                        // This reads workAreaList at the position captured when the swipe item was
                        // clicked.
                        mPresenter.delWorkArea(workAreaList.get(position).getId());
                    });
                }
            }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
        }
    };

    /**
     * Back always finishes the screen. Add starts AddCategoryActivity only when
     * PracticalUtil.isFastClick() returns true.
     */
    @OnClick({R.id.top_iv_left_img, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_add:
                if (PracticalUtil.isFastClick()) {
                    Intent intent = new Intent(this, AddCategoryActivity.class);
                    // InterfaceType 2 and the current projectId go to the add screen. A new work
                    // area reaches this list only through a later reload, such as a refresh or a
                    // WorkAreaEvent.
                    intent.putExtra("InterfaceType", 2);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Example: a first load with pageNum 1 gets a response with pageNum 1 and pages 3. The list is
     * cleared, the rows are added and pageNum becomes 2. When a later response reports pageNum 3
     * equal to pages 3, no-more-data is set and pageNum stays at 3.
     */
    @Override
    public void getWorkAreaListSuccess(CloudApiRowsResult<CategoryEntity> workAreaResult) {
        if (pageNum == 1) {
            workAreaList.clear();
        }

        workAreaList.addAll(workAreaResult.getRows());

        // workAreaList is created in initSwipeMenuRecyclerView and never reassigned, so only the
        // size check decides which branch runs.
        if (workAreaList != null && workAreaList.size() > 0) {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            mAdapter.setNewData(workAreaList);
            mAdapter.notifyDataSetChanged();

            // The decision uses the page numbers the server reports, not the local pageNum.
            if (workAreaResult.getPageNum() == workAreaResult.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum++;
            }
        } else {
            // With no rows, the placeholder image and "暂无工区" are shown and the whole refresh
            // layout is hidden.
            llNoData.setVisibility(View.VISIBLE);
            llNoDataIv.setImageResource(R.mipmap.ic_xmgl_no_data);
            llNoDataTv.setText("暂无工区");

            mCustomRefreshLayout.setVisibility(View.GONE);
        }

        // Runs on both branches, so the loading overlay and any refresh or load-more spinner
        // always stop after a response.
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        stopView();
    }

    @Override
    public void delWorkAreaSuccess(String data) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        pageNum = 1;
        getWorkAreaList();
    }

    /**
     * Called after both success and failure. The null checks keep it from throwing if the load
     * service was never registered or the views have already been unbound.
     */
    private void stopView() {
        if (null != loadService) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

}
