/*
 * Subcontract-list screen on CloudBaseActivity, with its presenter injected through
 * DaggerSubcontractListComponent. initData sets the top bar's title and right-hand text and reads
 * the current project from MMKVUtil. It also takes the work point and construct list from the
 * intent extras. The view fields are filled by SubcontractListActivity_ViewBinding, which routes
 * clicks on the back image, the generate-manifest button and the no-data add button to
 * onViewClicked.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.di.component.DaggerSubcontractListComponent;
import com.drabeto.cloud.mvp.contract.SubcontractListContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.SubcontractListPresenter;

import java.util.ArrayList;

/**
 * @desc 分包清单
 */
public class SubcontractListActivity extends CloudBaseActivity<SubcontractListPresenter> implements SubcontractListContract.View {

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
    @BindView(R.id.btn_no_data_add)
    Button btnNoDataAdd;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_refresh_layout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.btn_generate_manifest)
    Button btnGenerateManifest;

    /**
     * Declared but never assigned in this class.
     */
    private LoadService loadService;

    private int pageNum = 1;
    private int pagSize = 10;
    /**
     * Filled from the intent extra "ConstructList"; it is null when the caller did not put one in.
     */
    private ArrayList<ConstructEntity> mConstructList;

    /**
     * Read from the MMKVUtil singleton at each initData, not passed in through the intent.
     */
    private ProjectListEntity projectInfo;
    private WorkPointEntity workPointInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubcontractListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * By the time this runs the view fields must already be bound, since topTvCenterText and
     * topTvRight are used at once.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("分包清单");
        // The right-hand text is made VISIBLE before its text is set;
        // SubcontractListActivity_ViewBinding gives it no click listener.
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("编辑");

        projectInfo = MMKVUtil.getInstance().getProjectInfo();

        // The keys "WorkPointInfo" and "ConstructList" must match the ones the calling screen
        // used; a missing extra leaves the field null.
        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        mConstructList = getIntent().getParcelableArrayListExtra("ConstructList");
    }

    /**
     * Each id listed here gets its own debouncing listener in SubcontractListActivity_ViewBinding,
     * and all of them call this method.
     */
    @OnClick({R.id.top_iv_left_img, R.id.btn_generate_manifest, R.id.btn_no_data_add})
    public void onViewClicked(View view) {
        // The case is chosen by the tapped view's id; the back image finishes the activity.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_generate_manifest:

                break;
            case R.id.btn_no_data_add:

                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for the base class, which receives it instead of a direct
        // setContentView call.
        return R.layout.activity_subcontract_list;
    }
}
