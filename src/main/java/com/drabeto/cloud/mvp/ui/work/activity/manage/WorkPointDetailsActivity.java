/*
 * Shows one work point passed in as the "WorkPointInfo" parcelable: its first character in a
 * badge, its full name, its start–end station range and a colored audit-status label. initData
 * reads both intent extras and then fills the views once through setWorkPointData. The
 * business-list and subcontracting rows each open a list screen with the same work point and the
 * "ConstructList" extra forwarded unchanged. Every tap, back included, first has to pass
 * PracticalUtil.isFastClick().
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerWorkPointDetailsComponent;
import com.drabeto.cloud.mvp.contract.WorkPointDetailsContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.WorkPointDetailsPresenter;

import java.util.ArrayList;

public class WorkPointDetailsActivity extends CloudBaseActivity<WorkPointDetailsPresenter> implements WorkPointDetailsContract
        .View {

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
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_work_point)
    LinearLayout llWorkPoint;
    @BindView(R.id.ll_business_list)
    LinearLayout llBusinessList;
    @BindView(R.id.ll_subcontracting_list)
    LinearLayout llSubcontractingList;
    /**
     * Read once in initData and only forwarded afterwards, never changed. setWorkPointData
     * dereferences it with no null check, so the launching intent must carry it.
     */
    private WorkPointEntity workPointInfo;
    /**
     * Passed through untouched to whichever list screen is opened. It may be null if the extra was
     * absent.
     */
    private ArrayList<ConstructEntity> mConstructList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkPointDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_point_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("工点管理");

        workPointInfo = getIntent().getParcelableExtra("WorkPointInfo");
        mConstructList = getIntent().getParcelableArrayListExtra("ConstructList");

        setWorkPointData();
    }

    private void setWorkPointData() {
        // substring(0, 1) needs a non-null name of at least one character; an empty name throws
        // here.
        tvLeft.setText(workPointInfo.getPointName().substring(0, 1));
        tvName.setText(workPointInfo.getPointName());

        // Start "A" and end "B" give "A-B", only end "B" gives "B", only start "A" gives "A", and
        // neither gives an empty text.
        String station = "";
        if (!TextUtils.isEmpty(workPointInfo.getStartStation())) {
            station = workPointInfo.getStartStation();
        }
        if (!TextUtils.isEmpty(workPointInfo.getEndStation())) {
            if (!android.text.TextUtils.isEmpty(station)) {
                station = station + "-" + workPointInfo.getEndStation();
            } else {
                station = workPointInfo.getEndStation();
            }
        }
        tvStation.setText(station);

        // A non-empty status code outside "0"–"3" leaves the label visible with whatever text and
        // style the layout gives it.
        if (!TextUtils.isEmpty(workPointInfo.getAuditStatus())) {
            tvAuditStatus.setVisibility(View.VISIBLE);

            // 审核状态 0新建 , 1 审核中, 2 已审核, 3 驳回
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


    @OnClick({R.id.top_iv_left_img, R.id.ll_business_list, R.id.ll_subcontracting_list})
    public void onViewClicked(View view) {
        // When isFastClick() returns false, no case runs, so even the back image does nothing.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.ll_business_list:
                    // This intent variable is declared in the switch's shared scope, so the next
                    // case assigns it without declaring it again.
                    Intent intent = new Intent(WorkPointDetailsActivity.this, OwnerListActivity.class);
                    // Both targets get the same two extras under the same keys, so they read them
                    // the same way this screen does.
                    intent.putParcelableArrayListExtra("ConstructList", mConstructList);
                    intent.putExtra("WorkPointInfo", workPointInfo);
                    startActivity(intent);
                    break;
                case R.id.ll_subcontracting_list:
                    intent = new Intent(WorkPointDetailsActivity.this, SubcontractListActivity.class);
                    intent.putParcelableArrayListExtra("ConstructList", mConstructList);
                    intent.putExtra("WorkPointInfo", workPointInfo);
                    startActivity(intent);
                    break;
            }
        }
    }
}
