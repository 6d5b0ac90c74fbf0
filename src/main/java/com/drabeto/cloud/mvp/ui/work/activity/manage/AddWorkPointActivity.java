/*
 * Builds one form that both creates a new work point and edits, reports or views an existing one,
 * choosing the mode from the "workPointId" extra. On start the presenter is asked for categories,
 * work areas, company users, first-level construction items and the WBS tree; each success
 * callback builds the picker for its field, and a field whose picker never arrives shows a toast
 * instead. When editing, workPointDetailSuccess fills the form through setPageData and, from the
 * audit status, either keeps it editable or locks every field. The values the pickers select are
 * kept in id fields that are read back when the add or save request is sent.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.dialog.BottomTextDialog;
import com.drabeto.cloud.app.dialog.SelectWbsDialog;
import com.drabeto.cloud.app.event.WorkPointEvent;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TreeUtils;
import com.drabeto.cloud.di.component.DaggerAddWorkPointComponent;
import com.drabeto.cloud.mvp.contract.AddWorkPointContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.TreePointEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.presenter.AddWorkPointPresenter;
import com.drabeto.cloud.mvp.ui.contract.activity.GdSbActivity;
import com.drabeto.cloud.mvp.ui.contract.adapter.ReportProcessAdapter;
import com.drabeto.cloud.mvp.ui.work.pop.TextSelectPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three picker callbacks: TextSelectPop for type, work area and construction level,
 * BottomTextDialog for people, and SelectWbsDialog for the WBS node.
 */
public class AddWorkPointActivity extends CloudBaseActivity<AddWorkPointPresenter> implements AddWorkPointContract.View, TextSelectPop.CallBack, BottomTextDialog.OnBottomTextListener, SelectWbsDialog.OnWbsListener {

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
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.et_work_point_name)
    EditText etWorkPointName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_mileage_direction)
    TextView etMileageDirection;
    @BindView(R.id.et_mileage_clip)
    TextView etMileageClip;
    @BindView(R.id.et1_start_station)
    EditText et1StartStation;
    @BindView(R.id.et2_start_station)
    EditText et2StartStation;
    @BindView(R.id.et1_end_station)
    EditText et1EndStation;
    @BindView(R.id.et2_end_station)
    EditText et2EndStation;
    @BindView(R.id.et_interval_spacing)
    EditText etIntervalSpacing;
    @BindView(R.id.tv_associated_work_area)
    TextView tvAssociatedWorkArea;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_build_hierarchy)
    LinearLayout llBuildHierarchy;
    @BindView(R.id.tv_build_hierarchy)
    TextView tvBuildHierarchy;
    @BindView(R.id.ll_associated_wbs)
    LinearLayout llAssociatedWbs;
    @BindView(R.id.tv_associated_wbs)
    TextView tvAssociatedWbs;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_participant)
    TextView tvParticipant;
    @BindView(R.id.btnSb)
    Button btnSb;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_work_point)
    LinearLayout llWorkPoint;

    /**
     * Detail record of the point being edited; it stays null in add mode and is set only by
     * workPointDetailSuccess.
     */
    private WorkPointEntity workPointInfo;
    /**
     * A non-empty value means edit mode; it is read again on submit to choose between
     * modifyWorkPoint and addWorkPoint.
     */
    private String workPointId = "";
    /**
     * Id of the chosen WBS node, sent as the last argument of both add and modify requests.
     */
    private String projectCategory = "";
    private String cateGoryId = "";
    private String workAreaId = "";
    private String constructId = "";
    private String projectId = "";
    private TextSelectPop mTypePop, mWorkAreaPop, mConstructPop;
    /**
     * Mirrors the radio group: true sends "0" (construction level) and false sends "1" (WBS tree),
     * matching getHasConstruct values 0 and 1.
     */
    private boolean isConstruct = true;
    private BottomTextDialog mPrincipalDialog;
    /**
     * Set just before a popup is shown so that selectItem knows which field and entity type the
     * shared callback is answering for.
     */
    private int popType = 1;// 1 工点类型，2 工区，3 构建层级
    /**
     * Filled only after getProcessList runs, which setPageData triggers for audit status "0" or
     * "3"; the report dialog reads it.
     */
    private List<ContractProcessEntity> mProcessList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_work_point;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddWorkPointComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // projectId scopes every list request below and is also sent with addWorkPoint.
        projectId = getIntent().getStringExtra("projectId");
        workPointId = getIntent().getStringExtra("workPointId");
        // Edit mode starts the detail request here; the form is filled later, when
        // workPointDetailSuccess runs.
        if (!TextUtils.isEmpty(workPointId)) {
            topTvCenterText.setText("编辑工点");
            mPresenter.workPointDetail(workPointId);
            btnAdd.setText("保存");
        } else {
            topTvCenterText.setText("添加工点");
            btnAdd.setText("添加");
        }
        if (StringUtil.isEmpty(workPointId)) {
            btnAdd.setVisibility(View.VISIBLE);
        }
        // This initial state matches rb1 being the checked option; the listener below keeps the
        // two rows in step when the user switches.
        llBuildHierarchy.setVisibility(View.VISIBLE);
        llAssociatedWbs.setVisibility(View.GONE);

        // Only one of the construction-level row and the WBS row is visible at a time, and
        // isConstruct records which one the submit should use.
        rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1: //构建层级
                    isConstruct = true;
                    llBuildHierarchy.setVisibility(View.VISIBLE);
                    llAssociatedWbs.setVisibility(View.GONE);
                    break;
                case R.id.rb2: //WBS树
                    isConstruct = false;
                    llBuildHierarchy.setVisibility(View.GONE);
                    llAssociatedWbs.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Page 1 with a size of 1000 asks for the whole list in one request; each result only
        // builds a picker, so the calls may complete in any order.
        mPresenter.getCategoryList(1, 1000, projectId, "", "", "");
        mPresenter.getWorkAreaList(1, 1000, projectId, "", "", "");
        mPresenter.companyUserList("");
        mPresenter.firstLevelConstruct(projectId);
        mPresenter.connWbsInfo(projectId, "");
    }

    private void setPageData() {
        // Takes the first character of the point name as the avatar text, so it needs a non-empty
        // name.
        tvLeft.setText(workPointInfo.getPointName().substring(0, 1));
        tvName.setText(workPointInfo.getPointName());
        String station = "";
        // Joins the start and end stations with "-", or uses whichever one is present; for example
        // "k 12 + 300" and "k 13 + 0" display as "k 12 + 300-k 13 + 0".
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

        // The add button is shown first and then hidden again for status "1", so the switch below
        // decides the final visibility.
        btnAdd.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(workPointInfo.getAuditStatus())) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            switch (workPointInfo.getAuditStatus()) {
                case "0":
                    tvAuditStatus.setText("新建");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_primary));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                    // New and rejected points may be reported, so their process list is loaded
                    // ahead of time for the report dialog.
                    getProcessList();
                    break;
                case "1":
                    tvAuditStatus.setText("审核中");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    btnAdd.setVisibility(View.GONE);//审核中不显示按钮
                    break;
                case "2":
                    tvAuditStatus.setText("已审核");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_green));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                    break;
                case "3":  //审核失败
                    tvAuditStatus.setText("驳回");
                    tvAuditStatus.setBackground(getResources().getDrawable(R.drawable.shape_red));
                    tvAuditStatus.setTextColor(getResources().getColor(R.color.red));
                    getProcessList();
                    break;
            }
        } else {
            tvAuditStatus.setVisibility(View.GONE);
        }
        // The ids are copied into the fields that the submit sends, so saving without reopening a
        // picker keeps the current category and work area.
        cateGoryId = workPointInfo.getCategoryId();
        workAreaId = workPointInfo.getWorkAreaId();
        etWorkPointName.setText(workPointInfo.getPointName());
        etMileageDirection.setText(workPointInfo.getMileageDirection());
        etMileageClip.setText(workPointInfo.getMileageClip());
        etIntervalSpacing.setText(workPointInfo.getStationDistance());
        tvType.setText(workPointInfo.getCategoryName());
        tvAssociatedWorkArea.setText(workPointInfo.getWorkAreaName());
        tvPrincipal.setText(workPointInfo.getPrincipal());
        tvParticipant.setText(workPointInfo.getJoinUser());

        // Splits a stored station back into kilometre and metre boxes: "k 12 + 300" loses its
        // spaces to become "k12+300", the text between "k" and "+" gives "12", and the text after
        // "+" gives "300".
        if (!TextUtils.isEmpty(workPointInfo.getStartStation())) {
            String start = workPointInfo.getStartStation().replace(" ", "");
            et1StartStation.setText(start.substring(start.indexOf("k") + 1, start.indexOf("+")));
            et2StartStation.setText(start.substring(start.indexOf("+") + 1, start.length()));
        }
        if (!TextUtils.isEmpty(workPointInfo.getEndStation())) {
            String end = workPointInfo.getEndStation().replace(" ", "");
            et1EndStation.setText(end.substring(end.indexOf("k") + 1, end.indexOf("+")));
            et2EndStation.setText(end.substring(end.indexOf("+") + 1, end.length()));
        }
        // hasConstruct 0 selects the construction-level row and restores its id; any other value
        // selects the WBS row.
        if (workPointInfo.getHasConstruct() == 0) { //构建层级
            isConstruct = true;
            rb1.setChecked(true);
            constructId = workPointInfo.getConstructId();
            tvBuildHierarchy.setText(workPointInfo.getConstructName());
        } else { //WBS树

            isConstruct = false;
            rb2.setChecked(true);
            // The WBS label set here may be replaced by the tree label in connWbsInfoSuccess if
            // that response arrives after this one.
            if (workPointInfo.getProjectCategory() != null) {
                projectCategory = workPointInfo.getProjectCategory().getId();
                tvAssociatedWbs.setText(StringUtil.getString(workPointInfo.getProjectCategory().getCategory()));
            }
        }
    }

    private void getProcessList() {
        // The presenter answers through getProcessListSuccess, which only stores the list.
        mPresenter.getProcessList();
    }

    @OnClick({R.id.btnSb, R.id.btn_add, R.id.tv_associated_work_area, R.id.tv_build_hierarchy, R.id.tv_associated_wbs, R.id.top_iv_left_img, R.id.tv_type, R.id.tv_principal, R.id.tv_participant})
    public void onViewClicked(View view) {
        // The click is handled only when PracticalUtil.isFastClick returns true, so all the cases
        // below go through this gate.
        if (!PracticalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_iv_left_img: //回退按钮
                finish();
                break;
            case R.id.tv_type: //选择工点类型
                // A null popup means its list request returned no rows or has not returned yet, so
                // the user gets a toast instead.
                if (mTypePop != null) {
                    popType = 1;
                    mTypePop
                            .setPopupGravity(Gravity.BOTTOM)
                            .setAlignBackground(true)
                            .showPopupWindow(tvType);
                } else {
                    ToastUtils.showShort("暂无类型数据");
                }
                break;
            case R.id.tv_associated_work_area: //选择工区
                if (mWorkAreaPop != null) {
                    popType = 2;
                    mWorkAreaPop
                            .setPopupGravity(Gravity.BOTTOM)
                            .setAlignBackground(true)
                            .showPopupWindow(tvAssociatedWorkArea);
                } else {
                    ToastUtils.showShort("暂无工区数据");
                }
                break;
            case R.id.tv_build_hierarchy:  //选择构建层级
                if (mConstructPop != null) {
                    popType = 3;
                    mConstructPop
                            .setPopupGravity(Gravity.BOTTOM)
                            .setAlignBackground(true)
                            .showPopupWindow(tvBuildHierarchy);
                } else {
                    ToastUtils.showShort("暂无构建层级数据");
                }
                break;
            case R.id.tv_associated_wbs: //选择WBS树
                // wbsDialog exists only after connWbsInfoSuccess has built a non-empty tree.
                if (wbsDialog != null) {
                    wbsDialog.show();
                } else {
                    ToastUtils.showShort("暂无WBS数据");
                }
                break;
            case R.id.tv_principal: //选择责任人
                if (mPrincipalDialog != null) {
                    // The principal and participant fields share one dialog; the flag is set
                    // before every show, and the same value comes back in onBottomTextClick to
                    // route the result.
                    mPrincipalDialog.setIsManySelect(false);
                    mPrincipalDialog.show();
                } else {
                    ToastUtils.showShort("暂无人员数据");
                }
                break;
            case R.id.tv_participant: //选择参与人
                if (mPrincipalDialog != null) {
                    mPrincipalDialog.setIsManySelect(true);
                    mPrincipalDialog.show();
                } else {
                    ToastUtils.showShort("暂无人员数据");
                }
                break;
            case R.id.btn_add: //添加工点
                // The action depends on the button's current label; the labels set in this class
                // are "添加" and "保存", and in those cases the code reaches the submit branch.
                if (btnAdd.getText().toString().equals("上报")) {

                    CustomDialog.build(this, R.layout.dialog_report, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            RadioGroup processRg = v.findViewById(R.id.rg);
                            RadioButton rbProcessYes = v.findViewById(R.id.rb1);
                            RadioButton rbProcessNo = v.findViewById(R.id.rb2);
                            ImageView ivDel = v.findViewById(R.id.iv_del);
                            LinearLayout llSelectionProcess = v.findViewById(R.id.ll_selection_process);
                            TextView tvSelectionProcess = v.findViewById(R.id.tv_selection_process);
                            AppCompatSpinner spinner = v.findViewById(R.id.spinner_process);
                            View llSelectionProcessBottomView = v.findViewById(R.id.ll_selection_process_bottom_view);

                            // Choosing yes in the dialog shows the process-selection row and its
                            // divider, and choosing no hides both.
                            processRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                                switch (checkedId) {
                                    case R.id.rb1: //是
                                        llSelectionProcess.setVisibility(View.VISIBLE);
                                        llSelectionProcessBottomView.setVisibility(View.VISIBLE);
                                        break;
                                    case R.id.rb2: //否
                                        llSelectionProcess.setVisibility(View.GONE);
                                        llSelectionProcessBottomView.setVisibility(View.GONE);
                                        break;
                                }
                            });

                            // The spinner is filled only when a process list has been loaded;
                            // otherwise it stays empty.
                            if (mProcessList != null && mProcessList.size() > 0) {
                                ReportProcessAdapter processAdapter = new ReportProcessAdapter(mProcessList);
                                spinner.setAdapter(processAdapter);
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //控件选中事件
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        ContractProcessEntity process = (ContractProcessEntity) processAdapter.getItem(position);
                                    }

                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }

                            // The delete icon closes only this dialog; the activity stays open.
                            ivDel.setOnClickListener(v1 -> dialog.doDismiss());

                            tvSelectionProcess.setOnClickListener(v12 -> { //选择相关流程
                                if (mProcessList != null && mProcessList.size() > 0) {
                                    ReportProcessAdapter processAdapter = new ReportProcessAdapter(mProcessList);
                                }
                            });
                        }
                    })
                            .setAlign(BaseDialog.ALIGN.DEFAULT)
                            .setCancelable(true)
                            .show();
                    // Returns so that none of the branches below run after the dialog is shown.
                    return;
                } else if (btnAdd.getText().toString().equals("添加工程量")) {
                    // Opens the screen that matches how the point is organised and passes the
                    // whole entity under "WorkPointInfo"; other hasConstruct values open nothing.
                    if (workPointInfo.getHasConstruct() == 0) { //构建层级
                        Intent intent = new Intent(this, ConstructManageActivity.class);
                        intent.putExtra("WorkPointInfo", workPointInfo);
                        startActivity(intent);
                    } else if (workPointInfo.getHasConstruct() == 1) { //WBS树
                        Intent intent = new Intent(this, WorkPointDetailsActivity.class);
                        intent.putExtra("WorkPointInfo", workPointInfo);
                        startActivity(intent);
                    }
                    return;
                } else if (btnAdd.getText().toString().equals("添加") || btnAdd.getText().toString().equals("保存")) {
                    // The name is the only required field; every other value is sent as entered,
                    // empty or not.
                    String workPointName = etWorkPointName.getText().toString().trim();
                    if (TextUtils.isEmpty(workPointName)) {
                        ToastUtils.showShort("请输入工点名称");
                        return;
                    }
                    String mileageDirection = etMileageDirection.getText().toString().trim();
                    String mileageClip = etMileageClip.getText().toString().trim();
                    String startKm = et1StartStation.getText().toString().trim();
                    String startM = et2StartStation.getText().toString().trim();
                    String endKm = et1EndStation.getText().toString().trim();
                    String endM = et2EndStation.getText().toString().trim();
                    // Rebuilds the spaced station format that setPageData parses: kilometre "12"
                    // and metre "300" give "k 12 + 300", while empty boxes give "k  + ".
                    String startStation = "k" + " " + startKm + " + " + startM;
                    String endStation = "k" + " " + endKm + " + " + endM;
                    String intervalSpacing = etIntervalSpacing.getText().toString().trim();
                    String principal = tvPrincipal.getText().toString().trim();
                    String participant = tvParticipant.getText().toString().trim();

                    // The loading dialog is closed by the success callbacks or by onUnsuccessful.
                    LoadingDialog().show();
                    // Both requests carry the same fields; the add call also takes an empty
                    // leading value and projectId, which the modify call replaces with
                    // workPointId.
                    if (!TextUtils.isEmpty(workPointId)) {  //编辑工点
                        mPresenter.modifyWorkPoint(workPointId, workPointName, workAreaId, isConstruct ? "0" : "1", constructId, cateGoryId, mileageDirection, mileageClip, startStation, endStation, intervalSpacing, principal, participant, "", projectCategory);
                    } else {  //添加工点
                        mPresenter.addWorkPoint("", projectId, workPointName, workAreaId, isConstruct ? "0" : "1", constructId, cateGoryId, mileageDirection, mileageClip, startStation, endStation, intervalSpacing, principal, participant, "", projectCategory);
                    }
                }
                break;
            case R.id.btnSb:
                // Opens the next screen with the point's id and name; the name comes from
                // workPointInfo, which is set only after the detail has loaded.
                Bundle bundle = new Bundle();
                bundle.putString("id", workPointId);
                bundle.putString("name", StringUtil.getString(workPointInfo.getPointName()));
                startActivity(new Intent(this, GdSbActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    public void selectItem(Object object) {
        // Category and work-area popups both return CategoryEntity, while the construction popup
        // returns AffiliationEntity, so the cast has to follow popType.
        if (popType == 1) {//1 工点类型
            CategoryEntity categoryEntity = (CategoryEntity) object;
            cateGoryId = categoryEntity.getId();
            tvType.setText(categoryEntity.getName());
        } else if (popType == 2) { //2 工区
            CategoryEntity categoryEntity = (CategoryEntity) object;
            workAreaId = categoryEntity.getId();
            tvAssociatedWorkArea.setText(categoryEntity.getName());
        } else if (popType == 3) { //3 构建层级
            AffiliationEntity affiliationEntity = (AffiliationEntity) object;
            constructId = affiliationEntity.getId();
            tvBuildHierarchy.setText(affiliationEntity.getLabel());
        }
    }

    /**
     * Built in connWbsInfoSuccess and shown from the tv_associated_wbs click.
     */
    private SelectWbsDialog wbsDialog;

    @Override
    public void onBottomTextClick(List data, boolean isManySelect) {
        // In multi-select mode the names are joined with commas and the final comma is removed:
        // "A" and "B" become "A,B," and then "A,B".
        if (isManySelect) {
            String name = "";
            for (Object object : data) {
                PersonnelInfoEntity person = (PersonnelInfoEntity) object;
                name = name + person.getRealName() + ",";
            }
            tvParticipant.setText(name.substring(0, name.length() - 1));
        } else {
            // In single-select mode only the first returned person is used, as the principal.
            PersonnelInfoEntity person = (PersonnelInfoEntity) data.get(0);
            tvPrincipal.setText(person.getRealName());
        }

    }

    @Override
    public void onWbsTextClick(TreePointEntity treePointEntity) {
        // The node id is kept as projectCategory; it is sent on submit whenever the WBS option is
        // chosen.
        projectCategory = treePointEntity.getId();
        tvAssociatedWbs.setText(StringUtil.getString(treePointEntity.getLabel()));
    }

    @Override
    public void getProcessListSuccess(List<ContractProcessEntity> mProcessList) {
        this.mProcessList = mProcessList;
    }

    @Override
    public void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> categoryEntityResult) {
        // With empty or missing rows no popup is created, so tapping the type field later shows
        // the "no data" toast.
        if (categoryEntityResult.getRows() != null && categoryEntityResult.getRows().size() > 0) {
            mTypePop = new TextSelectPop(this, categoryEntityResult.getRows(), this, false);
        }
    }

    @Override
    public void getWorkAreaListSuccess(CloudApiRowsResult<CategoryEntity> workAreaEntityResult) {
        if (workAreaEntityResult.getRows() != null && workAreaEntityResult.getRows().size() > 0) {
            mWorkAreaPop = new TextSelectPop(this, workAreaEntityResult.getRows(), this, false);
        }
    }

    @Override
    public void companyUserListSuccess(List<PersonnelInfoEntity> list) {
        if (list != null && list.size() > 0) {
            // Only a non-empty user list creates the shared people dialog; this activity receives
            // its selections.
            mPrincipalDialog = new BottomTextDialog(this, list);
            mPrincipalDialog.setCanceledOnTouchOutside(true);
            mPrincipalDialog.setOnBottomTextListener(this);
            mPrincipalDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        }
    }

    @Override
    public void addWorkPointSuccess(String msg) {
        // After a successful add, the posted WorkPointEvent lets other screens refresh before this
        // one closes; modifyWorkPointSuccess follows the same order.
        LoadingDialog().dismiss();
        ToastUtils.showShort(msg);
        WorkPointEvent workPointEvent = new WorkPointEvent();
        workPointEvent.post();
        finish();
    }

    @Override
    public void workPointDetailSuccess(WorkPointEntity workPointInfo) {
        // The hidden work-point block is shown only once the detail has arrived.
        llWorkPoint.setVisibility(View.VISIBLE);
        this.workPointInfo = workPointInfo;
        setPageData();
        if (this.workPointInfo != null && this.workPointInfo.getAuditStatus() != null) {
            // Status "0" or "3" keeps the form editable and shows both buttons; status "1" or "2"
            // hides the buttons, renames the title and disables every input and picker, so the
            // form can only be viewed.
            switch (this.workPointInfo.getAuditStatus()) {
                case "0": //新建
                case "3": //驳回
                    btnAdd.setVisibility(View.VISIBLE);
                    btnSb.setVisibility(View.VISIBLE);
                    break;
                case "1": //审核中
                case "2": //已审核
                    btnAdd.setVisibility(View.GONE);//审核中和已审核不显示按钮
                    btnSb.setVisibility(View.GONE);
                    topTvCenterText.setText("工点详情");
                    etWorkPointName.setEnabled(false);
                    tvType.setEnabled(false);
                    etMileageDirection.setEnabled(false);
                    etMileageClip.setEnabled(false);
                    et1StartStation.setEnabled(false);
                    et2StartStation.setEnabled(false);
                    et1EndStation.setEnabled(false);
                    et2EndStation.setEnabled(false);
                    etIntervalSpacing.setEnabled(false);
                    tvAssociatedWorkArea.setEnabled(false);
                    rb1.setEnabled(false);
                    rb2.setEnabled(false);
                    tvBuildHierarchy.setEnabled(false);
                    tvAssociatedWbs.setEnabled(false);
                    tvPrincipal.setEnabled(false);
                    tvParticipant.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void modifyWorkPointSuccess(String msg) {
        LoadingDialog().dismiss();
        ToastUtils.showShort(msg);
        WorkPointEvent workPointEvent = new WorkPointEvent();
        workPointEvent.post();
        finish();
    }

    @Override
    public void firstLevelConstructSuccess(List<AffiliationEntity> list) {
        // The construction-level popup shows only this first level; a selection stores the
        // AffiliationEntity id as constructId.
        if (list != null && list.size() > 0) {
            mConstructPop = new TextSelectPop(this, list, this, false);
        }
    }

    @Override
    public void connWbsInfoSuccess(List<AffiliationEntity> list) {
        // Flattens the nested WBS list into treePointList in depth-first order: each node is added
        // before its children, with "0" marking a node that has children and "1" a leaf.
        treePointList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                String isLeaf;
                if (list.get(i).getChildren() != null && list.get(i).getChildren().size() > 0) {  //不是子节点
                    isLeaf = "0";
                } else { //子节点
                    isLeaf = "1";
                }
                TreePointEntity treePoint = new TreePointEntity(list.get(i).getId(), list.get(i).getLabel(), list.get(i).getParentId(), isLeaf, 0);
                treePointList.add(treePoint);
                // cycleChild appends to the same treePointList field, so this list must be created
                // before the recursion starts.
                if (list.get(i).getChildren() != null) {
                    List<AffiliationEntity.ChildrenBean> childList = list.get(i).getChildren();
                    if (childList != null) {
                        cycleChild(childList);
                    }
                }
            }
        }
        // When an edited point uses the WBS tree, its saved node is looked up by id so that the
        // field shows the tree's label; this covers the case where the detail arrived before this
        // list.
        if (workPointInfo != null && workPointInfo.getHasConstruct() == 1) { //WBS树
            if (workPointInfo.getProjectCategory() != null) {
                for (int i = 0; i < treePointList.size(); i++) {
                    if (workPointInfo.getProjectCategory().getId().equals(treePointList.get(i).getId())) {
                        projectCategory = treePointList.get(i).getId();
                        tvAssociatedWbs.setText(treePointList.get(i).getLabel());
                        break;
                    }
                }
            }
        }

        // updateData fills pointMap and sorts the list before the dialog receives both of them.
        updateData();
        // No dialog is built for an empty tree, so the WBS field falls back to its toast.
        if (treePointList != null && treePointList.size() > 0) {
            wbsDialog = new SelectWbsDialog(this, treePointList, pointMap);
            wbsDialog.setCanceledOnTouchOutside(true);
            wbsDialog.setOnWbsListener(this);
            wbsDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        }
    }


    private List<TreePointEntity> treePointList;

    /**
     * Handles every level below the root in the same way the root loop does, recursing until a
     * node has no children list.
     */
    private void cycleChild(List<AffiliationEntity.ChildrenBean> list) {
        for (int j = 0; j < list.size(); j++) {
            String isLeaf;
            if (list.get(j).getChildren() != null && list.get(j).getChildren().size() > 0) {  //不是子节点
                isLeaf = "0";
            } else { //子节点
                isLeaf = "1";
            }
            TreePointEntity treePoint = new TreePointEntity(list.get(j).getId(), list.get(j).getLabel(), list.get(j).getParentId(), isLeaf, 0);
            treePointList.add(treePoint);
            if (list.get(j).getChildren() != null) {
                List<AffiliationEntity.ChildrenBean> childList = list.get(j).getChildren();
                if (childList != null) {
                    cycleChild(childList);
                }
            }
        }
    }

    /**
     * Maps node id to node so that parents can be looked up during sorting; it is filled in
     * updateData and passed to SelectWbsDialog.
     */
    private HashMap<String, TreePointEntity> pointMap = new HashMap<>();

    private void updateData() {
        try {
            // The map has to be complete before sorting, because the comparator finds levels and
            // parents through it.
            for (TreePointEntity point : treePointList) {
                pointMap.put(point.getId(), point);
            }
            // Orders nodes so that each parent comes before its descendants and siblings follow
            // displayOrder; a deeper node is compared through its ancestors until both nodes are
            // at the same level.
            Collections.sort(treePointList, new Comparator<TreePointEntity>() {
                @Override
                public int compare(TreePointEntity o1, TreePointEntity o2) {
                    int o1Level = TreeUtils.getLevel(o1, pointMap);
                    int o2Level = TreeUtils.getLevel(o2, pointMap);
                    // At the same level, siblings compare by displayOrder; nodes with different
                    // parents are compared by comparing those parents instead.
                    if (o1Level == o2Level) {  //比较同级
                        if (o1.getParentId().equals(o2.getParentId())) {
                            return o1.getDisplayOrder() < o2.getDisplayOrder() ? -1 : (o1.getDisplayOrder() > o2.getDisplayOrder() ? 1 : 0);
                        } else {
                            o1 = TreeUtils.getTreePoint(o1.getParentId(), pointMap);
                            o2 = TreeUtils.getTreePoint(o2.getParentId(), pointMap);
                            return compare(o1, o2);
                        }
                    } else if (o1Level > o2Level) {  //o1级别低
                        // A direct child always sorts after its parent; otherwise the deeper node
                        // is replaced by its parent and the comparison repeats.
                        if (o1.getParentId().equals(o2.getId())) {
                            return 1;
                        }
                        o1 = TreeUtils.getTreePoint(o1.getParentId(), pointMap);
                        return compare(o1, o2);
                    } else { //o2级别低
                        if (o2.getParentId().equals(o1.getId())) {
                            return -1;
                        }
                        o2 = TreeUtils.getTreePoint(o2.getParentId(), pointMap);
                        return compare(o1, o2);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Override
    public void onUnsuccessful() {
        // Closes the loading dialog opened by a submit, so a failed request does not leave the
        // screen blocked.
        LoadingDialog().dismiss();
    }

}
