/*
 * Shows the user's resumes in one of two modes, chosen by the "title" extra. In the 我的简历 mode the
 * list is paged, supports pull-to-refresh, and each row has swipe actions to edit or delete it. In
 * the 我要投递 mode the list is a single page, and one resume is picked and delivered to the position
 * named by the "id" extra. Every fetch goes through loadData to the presenter, which answers
 * through the ResumeListContract.View callbacks. pageNum, mDataList and resumeListAdapter are
 * shared by the swipe listener, the click handler and those callbacks, so initData must create the
 * adapter before any result arrives.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ResumeEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerResumeListComponent;
import com.drabeto.cloud.mvp.contract.ResumeListContract;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.presenter.ResumeListPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.ResumeListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 简历列表
 */
public class ResumeListActivity extends CloudBaseActivity<ResumeListPresenter> implements ResumeListContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_no_data_iv)
    ImageView mLlNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView mLlNoDataTv;
    @BindView(R.id.resume_recyclerView)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.resume_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.resume_btn_add)
    Button resumeBtnAdd;
    @BindView(R.id.resume_rl)
    RelativeLayout mResumeRl;
    @BindView(R.id.want_deliver_rl)
    RelativeLayout mWantDeliverRl;
    @BindView(R.id.deliver_recyclerView)
    RecyclerView mDeliverRecyclerView;
    @BindView(R.id.deliver_customRefreshLayout)
    CustomRefreshLayout mDeliverCustomRefreshLayout;
    @BindView(R.id.deliver_tv_create_new_resume)
    TextView mTvCreateNewResume;
    @BindView(R.id.deliver_btn_submit)
    Button mDeliverBtnSubmit;

    /**
     * Registered only in the 我的简历 mode, so it stays null in the delivery mode, which is why
     * stopView checks it.
     */
    private LoadService loadService;
    private ResumeListAdapter resumeListAdapter;
    /**
     * Holds rows gathered across pages. Swipe menu positions index straight into it, so it must
     * keep the same rows in the same order as the adapter.
     */
    private List<CVListEntity.RowsBean> mDataList;
    private String mTitle;
    /**
     * Next page to request. It is reset to 1 on refresh and after a delete, and getCVListSuccess
     * advances it only while more pages remain.
     */
    private int pageNum = 1;
    private int pagSize = 10;
    /**
     * Taken from the "id" extra in the delivery mode and sent with the chosen resume on submit. It
     * stays empty in the list mode.
     */
    private String recruitmentRecordId = "";
    private String cvRecordId = "";

    /**
     * Builds the component with this activity as the view and injects it, which supplies
     * mPresenter before initData calls loadData.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerResumeListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_resume_list;
    }

    /**
     * The title must match one of the two literals exactly. Any other title leaves both panels as
     * the layout defines them and requests nothing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        topTvCenterText.setText(mTitle);
        mDataList = new ArrayList<>();
        if (mTitle.equals("我的简历")) {
            mResumeRl.setVisibility(View.VISIBLE);
            mWantDeliverRl.setVisibility(View.GONE);
            // Registered before the first loadData so the loading callback covers the list while
            // page one is fetched.
            loadService = LoadSir.getDefault().register(findViewById(R.id.resume_customRefreshLayout));
            //侧滑菜单
            setSideslipMenu();
            // Refresh brings the list back in case the empty view was showing. It restarts at page
            // 1 so getCVListSuccess clears the old rows before adding new ones.
            mCustomRefreshLayout.setOnRefreshListener(layout -> {
                mCustomRefreshLayout.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                loadService.showCallback(LoadingCallback.class);
                pageNum = 1;
                loadData();
            });
            // Load-more requests pageNum as already advanced by the previous success, so no
            // increment is needed here.
            mCustomRefreshLayout.setOnLoadMoreListener(layout -> loadData());
            loadService.showCallback(LoadingCallback.class);
            loadData();
        } else if (mTitle.equals("我要投递")) {
            //岗位投递页面
            recruitmentRecordId = getIntent().getStringExtra("id");
            mResumeRl.setVisibility(View.GONE);
            mWantDeliverRl.setVisibility(View.VISIBLE);
            // Refresh and paging are both off in this mode, so the list holds only the first page
            // returned for pageNum 1 and pagSize 10.
            mDeliverCustomRefreshLayout.setEnableLoadMore(false);
            mDeliverCustomRefreshLayout.setEnableRefresh(false);
            resumeListAdapter = new ResumeListAdapter(this, mTitle);
            mDeliverRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            //默认选中第一个
            resumeListAdapter.setThisPosition(0);
            mDeliverRecyclerView.setAdapter(resumeListAdapter);
            loadData();
        }
    }

    /**
     * Reloads on any posted ResumeEvent, restarting at page 1 with the current pagSize.
     */
    @Subscribe
    public final void ResumeEvent(ResumeEvent event) {
        pageNum = 1;
        loadData();
    }

    /**
     * 请求接口
     */
    private void loadData() {
        // The single fetch path for both modes. Results arrive later through View callbacks such
        // as getCVListSuccess.
        mPresenter.getCVList(pageNum, pagSize);
    }

    /**
     * 封装侧滑编辑、删除菜单
     */
    private void setSideslipMenu() {
        // Creates the adapter that getCVListSuccess fills. The swipe creator and item listener are
        // attached before the adapter is set on the list.
        resumeListAdapter = new ResumeListAdapter(this, mTitle);
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeMenuRecyclerView.setAdapter(resumeListAdapter);
    }

    /**
     * 侧滑菜单创建
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both buttons share this width, read in pixels from the dp_70 dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和Item一样高;
            SwipeMenuItem itemSide = new SwipeMenuItem(ResumeListActivity.this)
                    .setBackground(R.color.colorPrimary)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(itemSide);
            SwipeMenuItem delSide = new SwipeMenuItem(ResumeListActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(delSide);
        }
    };

    /**
     * Item的侧滑菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            // 关闭菜单
            menuBridge.closeMenu();
            // Position 0 is the first item added by swipeMenuCreator. Any other position is
            // handled as delete.
            if (menuBridge.getPosition() == 0) {
                // 编辑
                Intent intent = new Intent(ResumeListActivity.this, AddResumeActivity.class);
                // Passes the row under the CvData key. The cast requires RowsBean to implement
                // Parcelable.
                intent.putExtra("CvData", (Parcelable) mDataList.get(adapterPosition));
                startActivity(intent);
            } else {
                // 删除简历
                CustomDialog.build(ResumeListActivity.this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView dialogHintCancle = v.findViewById(R.id.dialog_hint_cancle);
                        TextView dialogHintSure = v.findViewById(R.id.dialog_hint_sure);

                        // Cancel only closes the dialog. Nothing is sent.
                        dialogHintCancle.setOnClickListener(v1 -> dialog.doDismiss());
                        dialogHintSure.setOnClickListener(v12 -> {
                            // The loading dialog shown next is closed by delCvSuccess or onFailed.
                            dialog.doDismiss();
                            LoadingDialog().show();
                            // The id is read when confirm is tapped, using the position captured
                            // when the menu item was clicked.
                            mPresenter.delCv(mDataList.get(adapterPosition).getId());
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
            }
        }
    };

    /**
     * 事件监听
     */
    @OnClick({R.id.top_iv_left_img, R.id.resume_btn_add, R.id.deliver_tv_create_new_resume, R.id.deliver_btn_submit})
    public void onViewClicked(View view) {
        // All four buttons are handled only when PracticalUtil.isFastClick returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    //返回
                    finish();
                    break;
                case R.id.resume_btn_add:
                    //添加简历
                    Intent intent = new Intent(ResumeListActivity.this, AddResumeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.deliver_tv_create_new_resume:
                    //新建简历
                    startActivity(new Intent(ResumeListActivity.this, AddResumeActivity.class));
                    break;
                case R.id.deliver_btn_submit:
                    //投递
                    LoadingDialog().show();
                    // Takes the selected resume's id from the adapter. This local shadows the
                    // cvRecordId field, which stays unchanged.
                    String cvRecordId = resumeListAdapter.getCVRecordId();
                    mPresenter.deliveryJob(recruitmentRecordId, cvRecordId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 简历列表请求成功
     */
    @Override
    public void getCVListSuccess(CVListEntity data) {
        // Clearing before the append keeps a refresh or a post-delete reload from duplicating
        // rows.
        if (pageNum == 1) {
            mDataList.clear();
            resumeListAdapter.notifyDataSetChanged();
        }
        mDataList.addAll(data.getRows());

        // When no rows exist at all, the 暂无简历 placeholder replaces the list.
        if (mDataList != null && mDataList.size() > 0) {
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            resumeListAdapter.setNewData(mDataList);
            resumeListAdapter.notifyDataSetChanged();
            // On the last reported page, pageNum is left as is and load-more is marked finished.
            if (data.getPageNum() == data.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum++;
            }
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlNoDataIv.setImageResource(R.mipmap.ic_zwjl);
            mLlNoDataTv.setText("暂无简历");
            mCustomRefreshLayout.setVisibility(View.GONE);
        }
        // Runs on both the data path and the empty path, ending the loading state and any refresh
        // or load-more in progress.
        stopView();
    }

    /**
     * 删除简历成功
     */
    @Override
    public void delCvSuccess(String data) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("删除成功");
        pageNum = 1;
        loadData();
    }

    /**
     * 简历投递成功
     */
    @Override
    public void deliveryJobSuccess(String data) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("提交成功");
        finish();
    }

    /**
     * The null checks let this run in the delivery mode, where loadService was never registered.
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

    /**
     * Clears only the list's loading, refresh and load-more state.
     */
    @Override
    public void onUnsuccessful() {
        stopView();
    }

    /**
     * Closes only the loading dialog shown by delete or delivery.
     */
    @Override
    public void onFailed() {
        LoadingDialog().dismiss();
    }
}
