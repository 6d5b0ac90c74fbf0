/*
 * Shows a project's construct tree as an expandable list of groups and children, and shows the
 * entries beneath a tapped child in a recycler list. When the intent carries a work point, it
 * switches into a work-point mode with a summary header and no search box or add button. The
 * project comes from MMKVUtil. The list is requested through the presenter, which calls back with
 * constructListSuccess or onUnsuccessful. Both callbacks end the loading state, and the success
 * callback chooses between the data panel and an empty panel that offers an add button.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ConstructEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerConstructManageComponent;
import com.drabeto.cloud.mvp.contract.ConstructManageContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.ConstructManagePresenter;
import com.drabeto.cloud.mvp.ui.work.activity.GjManageActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.ConstructListAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.ConstructManageExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 构建管理列表
 */
public class ConstructManageActivity extends CloudBaseActivity<ConstructManagePresenter>
    implements ConstructManageContract.View, ConstructListAdapter.OnConstructListListener {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.expandable_list_view)
    ExpandableListView mExpandableListView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.floating_btn_add)
    FloatingActionButton mBtnAdd;
    @BindView(R.id.ll_work_point)
    LinearLayout llWorkPoint;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.btn_no_data_add)
    Button btnNoDataAdd;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * Wraps the data panel. It shows the loading callback until stopView switches it to success.
     */
    private LoadService loadService;

    /*** 展开列表Adapter */
    private ConstructManageExpandableAdapter manageExpandableAdapter;

    /*** 列表Adapter */
    private ConstructListAdapter constructListAdapter;

    /**
     * 构建列表
     */
    private List<ConstructEntity> mData;

    /**
     * Rebuilt on every child click as a two-element path of the tapped group and the tapped child.
     */
    private List<ConstructEntity> mConstructList;

    private ProjectListEntity projectInfo;

    private WorkPointEntity workPointInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("构建管理");
        projectInfo = MMKVUtil.getInstance().getProjectInfo();
        // A work point in the intent turns this screen into work-point mode. Without one, the
        // screen stays in construct mode with search and the add button.
        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        if (workPointInfo != null) {
            topTvCenterText.setText("工点管理");
            llWorkPoint.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            // constructListSuccess keeps mBtnAdd hidden while a work point is set.
            mBtnAdd.setVisibility(View.GONE);
            setWorkPointData();
        }
        loadService = LoadSir.getDefault().register(findViewById(R.id.ll_data));
        mData = new ArrayList<>();
        // The adapter starts with an empty list, and constructListSuccess later hands it the
        // loaded list.
        manageExpandableAdapter = new ConstructManageExpandableAdapter(this, mData);
        mExpandableListView.setAdapter(manageExpandableAdapter);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                ImageView viewImageView = view.findViewById(R.id.item_father_iv_arrow);
                // The state is read before the list toggles, so a group that is currently expanded
                // (about to collapse) gets the downward arrow, and a collapsed one gets the upward
                // arrow.
                if (mExpandableListView.isGroupExpanded(groupPosition)) {//判断isExpanded就可以控制是按下还是关闭
                    viewImageView.setImageResource(R.mipmap.ic_to_bottom);
                } else {
                    viewImageView.setImageResource(R.mipmap.ic_to_top);
                }
                // Returning false lets ExpandableListView perform its normal expand or collapse
                // after the icon changes.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Indexes into mData, which constructListSuccess replaced with the same list it
                // gave the adapter, so groupPosition and childPosition match the positions on screen.
                List<ConstructEntity> constructEntityList = mData.get(groupPosition).getChildren().get(childPosition).getChildren();
                mConstructList = new ArrayList<>();
                mConstructList.add(mData.get(groupPosition));
                mConstructList.add(mData.get(groupPosition).getChildren().get(childPosition));
                // When the tapped child has no children, the recycler is cleared.
                if (constructEntityList != null) {
                    constructListAdapter.setNewData(constructEntityList);
                } else {
                    constructListAdapter.setNewData(new ArrayList<>());
                }
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action only hides the keyboard. Returning false leaves any further
                // handling of the action to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });



        constructListAdapter = new ConstructListAdapter(false);
        constructListAdapter.setOnConstructListListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(constructListAdapter);
        // Loading is shown before the request, and only stopView clears it, whichever way the
        // request ends.
        loadService.showCallback(LoadingCallback.class);
        getConstructList();
    }


    @Override
    public void onConstructListItemClick(ConstructEntity constructEntity) {
        // The tap acts only when isFastClick returns true. Only entries that have children open
        // SjgjListActivity, which receives the whole entity as a parcelable under
        // "ConstructEntity". Entries without children show a short toast instead. In work-point
        // mode every entry opens the work point's details with the path of group, child and entry.
        if (PracticalUtil.isFastClick()) {
            if (workPointInfo != null && mConstructList != null) { // 工点模式: 工点详情(业务清单)
                ArrayList<ConstructEntity> path = new ArrayList<>(mConstructList);
                path.add(constructEntity);
                startActivity(new Intent(this, WorkPointDetailsActivity.class).putExtra("WorkPointInfo", workPointInfo)
                    .putParcelableArrayListExtra("ConstructList", path));
            } else if (constructEntity.getChildren() != null && constructEntity.getChildren().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ConstructEntity", constructEntity);
                Intent intent = new Intent(this, SjgjListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtils.showShort("暂无下级");
            }
        }
    }

    private void setWorkPointData() {
        // The avatar text is the first character of the point name.
        tvLeft.setText(workPointInfo.getPointName().substring(0, 1));
        tvName.setText(workPointInfo.getPointName());
        String station = "";
        // Builds the station range from whichever ends are present: start "K1" and end "K5" give
        // "K1-K5", only end "K5" gives "K5", and neither gives an empty string.
        if (!TextUtils.isEmpty(workPointInfo.getStartStation())) {
            station = workPointInfo.getStartStation();
        }
        if (!TextUtils.isEmpty(workPointInfo.getEndStation())) {
            if (!TextUtils.isEmpty(station)) {
                station = station + "-" + workPointInfo.getEndStation();
            } else {
                station = workPointInfo.getEndStation();
            }
        }
        tvStation.setText(station);
        //0:新建 1:审核中 2:已审核  3:驳回
        if (!TextUtils.isEmpty(workPointInfo.getAuditStatus())) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            // A status outside "0" to "3" leaves the badge visible with its text and colours
            // unchanged.
            switch (workPointInfo.getAuditStatus()) {
                case "0":
                    tvAuditStatus.setText("新建");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_primary));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    tvAuditStatus.setText("审核中");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "2":
                    tvAuditStatus.setText("已审核");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_green));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                    break;
                case "3":
                    tvAuditStatus.setText("驳回");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_red));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        } else {
            tvAuditStatus.setVisibility(View.GONE);
        }
    }

    private void getConstructList() {
        if (projectInfo != null) {
            // Filters by project id only, because the other four arguments are empty. Without a
            // cached project, no request is made and the loading state stays up.
            mPresenter.constructList(projectInfo.getId(), "", "", "", "");
        }
    }

    /**
     * Any ConstructEvent reloads the whole list with the same project filter.
     */
    @Subscribe
    public final void ConstructEvent(ConstructEvent event) {
        getConstructList();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component plus this view and injects the activity,
        // which fills mPresenter.
        DaggerConstructManageComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.floating_btn_add, R.id.btn_no_data_add})
    public void onViewClicked(View view) {
        // Every button on this screen acts only when isFastClick returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img: //返回
                    finish();
                    break;
                case R.id.top_tv_right: //构建设置
                    startActivity(new Intent(ConstructManageActivity.this, ConstructListManageActivity.class));
                    break;
                case R.id.floating_btn_add: //新增构建
                case R.id.btn_no_data_add: //新增构建
                    // Both add buttons open GjManageActivity at level 1 with an empty parentId,
                    // passing the current project's id.
                    if (projectInfo == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("level", 1);
                    bundle.putString("projectId", projectInfo.getId());
                    bundle.putString("parentId", "");
                    startActivity(new Intent(ConstructManageActivity.this, GjManageActivity.class)
                        .putExtras(bundle));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void constructListSuccess(List<ConstructEntity> mData) {
        stopView();
        // A null or empty result hides the data panel and add button and shows the empty panel
        // with its own add button instead.
        if (mData != null && mData.size() > 0) {
            llData.setVisibility(View.VISIBLE);
            mBtnAdd.setVisibility(workPointInfo == null ? View.VISIBLE : View.GONE);
            llNoData.setVisibility(View.GONE);
            this.mData = mData;
            manageExpandableAdapter.reFreshData(this.mData);
        } else {
            llData.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoDataTv.setText("暂无数据，请先添加构建");
            btnNoDataAdd.setText("添加构建");
        }
    }


    @Override
    public void onUnsuccessful() {
        stopView();
    }

    /**
     * loadService is null only if the request finishes before initData registers it. Otherwise
     * this ends the loading state for both outcomes.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_construct_manage;
    }




}
