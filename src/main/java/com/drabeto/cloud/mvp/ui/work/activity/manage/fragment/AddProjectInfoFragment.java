/*
 * Drives one page of a two-page add, view or edit flow for a project: the "fragment_type" argument
 * picks either a basic-info form or an attachment list, and "activityType" picks the mode (0 new,
 * 1 view, 2 edit). On the form page the presenter loads organisation and type options into select
 * popups, the fields are checked, and addProject or editProject is sent; success tells
 * AddProjectActivity to move on. In new mode the created id is written to MMKV under
 * Constant.ProjectManageId, which initData clears and the upload click reads back. On the
 * attachment page a picked file is uploaded, then linked to the project, and the list is paged
 * through the refresh layout.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.ProjectListEvent;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerAddProjectInfoComponent;
import com.drabeto.cloud.mvp.contract.AddProjectInfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.presenter.AddProjectInfoPresenter;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.AppendixDelAdapter;
import com.drabeto.cloud.mvp.ui.work.pop.TextSelectPop;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description： 项目 基本信息/更多信息
 * </p>
 */

public class AddProjectInfoFragment extends CloudBaseFragment<AddProjectInfoPresenter> implements AddProjectInfoContract.View, TextSelectPop.CallBack, AppendixDelAdapter.OnAppendixListener {

    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.et_construction_unit)
    EditText etConstructionUnit;
    @BindView(R.id.et_design_unit)
    EditText etDesignUnit;
    @BindView(R.id.et_supervision_unit)
    EditText etSupervisionUnit;
    @BindView(R.id.et_stake)
    EditText etStake;
    @BindView(R.id.tv_project_status)
    TextView tvProjectStatus;
    @BindView(R.id.tv_affiliation)
    TextView tvAffiliation;
    @BindView(R.id.btn_next_step)
    Button mbtnNextStep;
    @BindView(R.id.project_ll_base_info)
    RelativeLayout mRlBaseInfo;
    @BindView(R.id.project_ll_more_info)
    RelativeLayout projectLlMoreInfo;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Anchor view the organisation popup is shown against.
     */
    @BindView(R.id.affiliation_bottom_view)
    View mAffiliationView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    /**
     * Anchor view the project-type popup is shown against.
     */
    @BindView(R.id.project_type_bottom_view)
    View mProjectTypeView;
    /**
     * Pull-to-refresh and load-more container for the attachment list; it only gets listeners on
     * the attachment page.
     */
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    /**
     * Request code handled in onRequestPermissionsResult; the file picker itself is started with
     * 101, the code onActivityResult checks.
     */
    private final int FILE_REQ_CODE = 100;
    /**
     * 0 shows the basic-info form and any other value shows attachments, but onLazyInitView loads
     * attachments only for 1.
     */
    private int pageType;
    private int activityType = 0;   //0 新建项目，1 项目详情，2 编辑项目
    /**
     * Stays empty until the user picks a status in this session; the next-step handler then falls
     * back to the loaded value or "0".
     */
    private String projectStatus = "";   //项目状态 0=在建，1= 完工
    //弹窗 1 所属机构   2 项目类型
    private int popType = 1;
    private TextSelectPop mAffiliationPop;  //所属机构
    private TextSelectPop mProjectClassPop; //项目类型
    /**
     * Empty until a type is picked; in edit mode an empty value means the passed project's
     * category id is reused.
     */
    private String categoryId = ""; //项目类型ID
    private String subjectId = ""; //所属机构ID
    /**
     * Project the attachments belong to: taken from projectInfo in view and edit modes, or read
     * from MMKV at upload time in new mode.
     */
    private String projectId = "";//项目管理新增时候添加的id
    /**
     * Created only on the attachment page; the form page never sets it.
     */
    private List<FileEntity> fileList;
    /**
     * Item whose delete is in flight, kept so delAttachmentSuccess can remove it only after the
     * server confirms.
     */
    private FileEntity delItem;
    /**
     * Uploaded file kept until addAttachment succeeds, when it is appended to fileList.
     */
    private FileEntity fileEntity;
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each page that is not
     * the last.
     */
    private int pageNum = 1;//分页 第一页
    private int pagSize = 10;
    private AppendixDelAdapter mAdapter;
    /**
     * Project passed in by the caller; it may be null, which the view and edit branches check.
     */
    private ProjectListEntity projectInfo;

    /**
     * Arguments are stored under the keys initData reads back.
     */
    public static AddProjectInfoFragment newInstance(int type, int activityType, ProjectListEntity mProjectListEntity) {
        AddProjectInfoFragment fragment = new AddProjectInfoFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_type", type);
        args.putInt("activityType", activityType);
        args.putParcelable("ProjectData", mProjectListEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initData and every click handler below use.
        DaggerAddProjectInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_project_info, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageType = getArguments().getInt("fragment_type");
        activityType = getArguments().getInt("activityType");
        projectInfo = getArguments().getParcelable("ProjectData");
        // Clears any id left by an earlier new project so an upload cannot attach to it before
        // addProjectSuccess stores the new one.
        MMKVUtil.getInstance().putValue(Constant.ProjectManageId, "");
        if (pageType == 0) {
            mRlBaseInfo.setVisibility(View.VISIBLE);
            projectLlMoreInfo.setVisibility(View.GONE);
            // View mode disables every input and hides the next-step button; the fields are then
            // filled from a server request, not from the passed entity.
            if (activityType == 1) {
                //查看
                etProjectName.setEnabled(false);
                tvAffiliation.setEnabled(false);
                tvProjectType.setEnabled(false);
                etConstructionUnit.setEnabled(false);
                etDesignUnit.setEnabled(false);
                etSupervisionUnit.setEnabled(false);
                etStake.setEnabled(false);
                tvProjectStatus.setEnabled(false);
                mbtnNextStep.setVisibility(View.GONE);
                if (projectInfo != null){
                    mPresenter.projectDetails(projectInfo.getId());
                }
                llLayout.setFocusable(true);
                llLayout.setFocusableInTouchMode(true);
            } else if (activityType == 2) {
                //编辑
                if (projectInfo != null) {
                    etProjectName.setText(projectInfo.getProjectName());
                    tvAffiliation.setText(projectInfo.getSubjectName());
                    tvProjectType.setText(projectInfo.getCategoryName());
                    etConstructionUnit.setText(projectInfo.getBuildSubject());
                    etDesignUnit.setText(projectInfo.getDesignSubject());
                    etSupervisionUnit.setText(projectInfo.getControlSubject());
                    etStake.setText(projectInfo.getMileage());
                    // Status codes other than "0" and "1" leave the status text unchanged.
                    switch (projectInfo.getProjectStatus()){
                        case "0":
                            tvProjectStatus.setText("在建");
                            break;
                        case "1":
                            tvProjectStatus.setText("完工");
                            break;
                    }
                }
            }
        } else {
            mRlBaseInfo.setVisibility(View.GONE);
            projectLlMoreInfo.setVisibility(View.VISIBLE);
            fileList = new ArrayList<>();
            mAdapter = new AppendixDelAdapter(activityType);
            mAdapter.setOnAppendixListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            if (activityType == 1) {
                tvUpload.setVisibility(View.GONE);
            }
            // Refresh starts again from page 1; load-more reuses pageNum, which
            // getAttachmentListSuccess has already advanced.
            mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadData();
            });

            mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                loadData();
            });
        }
    }

    //删除附件
    @Override
    public void delAppendixClick(FileEntity item) {
        // The row is removed only in delAttachmentSuccess; here the item is remembered and a
        // blocking loading dialog shown.
        delItem = item;
        LoadingDialog().show();
        mPresenter.delAttachment(projectId, delItem.getId());

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The two option lists build the popups when they arrive; until then the popups are null
        // and tapping those fields does nothing.
        if (pageType == 0) {
            mPresenter.getProjectAffiliation();
            mPresenter.getTypesOfSection();
        } else if (pageType == 1 && activityType != 0) {
            projectId = projectInfo.getId();
            loadData();
        }
    }

    //加载数据
    private void loadData() {
        mPresenter.getAttachmentList(pageNum, pagSize, projectId);
    }


    @OnClick({R.id.tv_affiliation, R.id.tv_project_type, R.id.tv_project_status, R.id.btn_next_step, R.id.tv_upload, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_affiliation:
                // The popup exists only once getProjectAffiliationSuccess has run.
                if (mAffiliationPop != null) {
                    popType = 1;
                    mAffiliationPop.setPopupGravity(Gravity.BOTTOM).setAlignBackground(true).showPopupWindow(mAffiliationView);
                }

                break;
            case R.id.tv_project_type:
                if (mProjectClassPop != null) {
                    popType = 2;
                    mProjectClassPop.setPopupGravity(Gravity.BOTTOM).setAlignBackground(true).showPopupWindow(mProjectTypeView);
                }
                break;
            // Reuses a three-row item layout as a bottom sheet: the first two rows are relabelled
            // for the two statuses and the third is hidden, and a pick stores the code ("0" or
            // "1") and its label.
            case R.id.tv_project_status:
                Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
                View contentView = View.inflate(mContext, R.layout.item_project_edit, null);
                TextView tvSeeDetails = contentView.findViewById(R.id.tv_see_details);
                TextView tvEdit = contentView.findViewById(R.id.tv_edit);
                TextView tvDelete = contentView.findViewById(R.id.tv_delete);
                tvSeeDetails.setText("在建");
                tvEdit.setText("完工");
                tvDelete.setVisibility(View.GONE);
                tvSeeDetails.setOnClickListener(v -> {
                    dialog.dismiss();
                    projectStatus = "0";
                    tvProjectStatus.setText("在建");
                });
                tvEdit.setOnClickListener(v -> {
                    dialog.dismiss();
                    projectStatus = "1";
                    tvProjectStatus.setText("完工");
                });
                dialog.setContentView(contentView);
                dialog.setCanceledOnTouchOutside(true);
                // Places the dialog at the bottom of the screen at full width.
                Window mWindow = dialog.getWindow();
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mWindow.setAttributes(params);
                dialog.show();
                break;
            case R.id.btn_next_step:
                //下一步
                String projectName = etProjectName.getText().toString().trim();
                String affiliation = tvAffiliation.getText().toString();
                String projectType = tvProjectType.getText().toString();
                String constructionUnit = etConstructionUnit.getText().toString().trim();
                String designUnit = etDesignUnit.getText().toString().trim();
                String supervisionUnit = etSupervisionUnit.getText().toString().trim();
                String stake = etStake.getText().toString().trim();
                if (TextUtils.isEmpty(projectName)) {
                    ToastUtils.showShort("项目名称不能为空");
                    return;
                }
                if (affiliation.equals("请选择")) {
                    ToastUtils.showShort("请选择所属机构");
                    return;
                }
                if (projectType.equals("请选择")) {
                    ToastUtils.showShort("请选择项目类型");
                    return;
                }

                //TODO  其他数据暂时不做类型检测
                LoadingDialog().show();
                if (activityType == 0) {
                    //新建
                    if (StringUtil.isEmpty(projectStatus)) {
                        projectStatus = "0"; //默认值 在建
                    }
                    mPresenter.addProject(projectName, categoryId,
                            projectType, subjectId, constructionUnit, designUnit, supervisionUnit, stake, projectStatus);

                } else if (activityType == 2) {
                    // 未重新选择时沿用原项目的值
                    String editCategoryId = categoryId.equals("") ? projectInfo.getCategoryId() : categoryId;
                    String editSubjectId = subjectId.equals("") ? projectInfo.getSubjectId() : subjectId;
                    String editStatus;
                    // Status comes from this session's pick, otherwise from the loaded project,
                    // otherwise "0".
                    if (projectStatus.equals("")) {
                        editStatus = projectInfo.getProjectStatus();
                    } else {
                        editStatus = projectStatus;
                    }
                    if (StringUtil.isEmpty(editStatus)) {
                        editStatus = "0"; //默认值 在建
                    }
                    //编辑
                    mPresenter.editProject(projectInfo.getId(), projectName, editCategoryId,
                            projectType, editSubjectId, constructionUnit, designUnit, supervisionUnit, stake, editStatus);
                }
                break;
            //上传附件
            case R.id.tv_upload:
                // In new mode the id exists only after addProjectSuccess has written it; an empty
                // value means the basic info has not been saved yet.
                if (activityType == 0) {
                    //新增时候拿到新增id赋值
                    projectId = MMKVUtil.getInstance().getValue(Constant.ProjectManageId,"");
                }
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShort("请先添加基本信息");
                    return;
                }

                // Below API level M this branch is skipped and no picker is opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtil.requestPermission(getActivity(), new PermissionUtil.PermissionCallback() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onGranted() {
                            // Asks for a single openable file limited to Word and PDF MIME types;
                            // the result comes back to onActivityResult with code 101.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            String[] mimeTypes = {"application/msword", "application/pdf"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            startActivityForResult(intent, 101);
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                }


                break;
            case R.id.btn_submit:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请处理
        switch (requestCode) {
            // Opens the same picker as the upload click, with the same MIME filter.
            case FILE_REQ_CODE:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = {"application/msword", "application/pdf"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, 101);

                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored; any exception while reading the Uri or turning it into a
        // path dismisses the dialog, is logged and is reported to the user.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    String filePath;
                    try {
                        Uri uri = data.getData();
                        filePath = FileUtils.getRealPath(getContext(), uri);
                        LoadingDialog().show();
                        // Starts a chain: uploadSuccess links the file with addAttachment, and
                        // addAttachmentSuccess adds it to the list and closes the dialog.
                        mPresenter.uploadImag(filePath);
                    } catch (Exception e) {
                        LoadingDialog().dismiss();
                        ToastUtils.showShort("文件选择错误");
                        LogUtil.e("TAG", "文件选择错误-" + e.toString());
                    }
                    break;
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void selectItem(Object o) {
        // Items that are not AffiliationEntity change nothing and are only logged.
        if (o instanceof AffiliationEntity) {
            if (popType == 1) {
                AffiliationEntity mData = (AffiliationEntity) o;
                subjectId = mData.getId();
                tvAffiliation.setText(mData.getLabel());
            } else if (popType == 2) {
                AffiliationEntity mData = (AffiliationEntity) o;
                categoryId = mData.getId();
                tvProjectType.setText(mData.getLabel());
            }
        }

        LogUtil.e("TAG", o.toString());
    }

    /**
     * Posts a ProjectListEvent, asks the activity to switch pages, and in new mode stores the
     * returned bizId for the attachment page's upload click.
     */
    @Override
    public void addProjectSuccess(CloudApiResult<String> result) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        new ProjectListEvent().post();
        ((AddProjectActivity) getActivity()).setSelect();
        if (activityType == 0) {//为添加的时候 存值
            MMKVUtil.getInstance().putValue(Constant.ProjectManageId, result.getBizId());
        }


    }

    @Override
    public void editProjectSuccess(String ignored) {
        LoadingDialog().dismiss();
        new ProjectListEvent().post();
        ToastUtils.showShort("操作成功");
        ((AddProjectActivity) getActivity()).setSelect();
    }

    @Override
    public void projectDetailsSuccess(ProjectListEntity data) {

        // Empty optional fields show "无"; a status of "" shows "无", and any other unknown code
        // leaves the text unchanged.
        etProjectName.setText(data.getProjectName());
        tvAffiliation.setText(data.getSubjectName());
        tvProjectType.setText(data.getCategoryName());
        etConstructionUnit.setText(!TextUtils.isEmpty(data.getBuildSubject()) ? data.getBuildSubject() : "无");
        etDesignUnit.setText(!TextUtils.isEmpty(data.getDesignSubject()) ? data.getDesignSubject() : "无");
        etSupervisionUnit.setText(!TextUtils.isEmpty(data.getControlSubject()) ? data.getControlSubject() : "无");
        etStake.setText(!TextUtils.isEmpty(data.getMileage()) ? data.getMileage() : "无");
        switch (data.getProjectStatus()) {
            case "0":
                tvProjectStatus.setText("在建");
                break;
            case "1":
                tvProjectStatus.setText("完工");
                break;
            case "":
                tvProjectStatus.setText("无");
                break;
        }

    }

    //所属机构
    @Override
    public void getProjectAffiliationSuccess(List<AffiliationEntity> mAffiliation) {
        // Rebuilt each time the list arrives; popType decides what a selection fills.
        mAffiliationPop = new TextSelectPop(getContext(), mAffiliation, this, true);
    }


    //项目类型
    @Override
    public void getTypesOfSectionSuccess(List<AffiliationEntity> mTypesOfSection) {
        mProjectClassPop = new TextSelectPop(getContext(), mTypesOfSection, this, true);
    }

    @Override
    public void uploadSuccess(FileEntity fileInfo) {
        // Kept so addAttachmentSuccess can append exactly this file once the link succeeds.
        fileEntity = fileInfo;
        mPresenter.addAttachment(projectId, fileInfo.getId());
    }

    @Override
    public void editAttachmentSuccess(String ignored) {

    }

    @Override
    public void delAttachmentSuccess(String ignored) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        // Removes the remembered item locally instead of reloading the page.
        fileList.remove(delItem);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 添加附件成功后接口回调
     */
    @Override
    public void addAttachmentSuccess(String ignored) {
        // Appends locally without refetching, so the paging counters do not change.
        fileList.add(fileEntity);
        mAdapter.setNewData(fileList);
        mAdapter.notifyDataSetChanged();
        LoadingDialog().dismiss();
    }

    /**
     * 结果数据
     */
    @Override
    public void getAttachmentListSuccess(CloudApiRowsResult<FileEntity> result) {
        // Page 1 replaces the list and later pages append. For example, with pages = 3, the first
        // reply (pageNum 1) sets pageNum to 2, and the third reply (3 == 3) turns load-more off.
        // When the list is still empty, pageNum is left as it is.
        if (pageNum == 1) {
            fileList.clear();
            mAdapter.notifyDataSetChanged();
        }
        fileList.addAll(result.getRows());
        if (fileList != null && fileList.size() > 0) {
            mAdapter.setNewData(fileList);
            mAdapter.notifyDataSetChanged();
            if (result.getPageNum() == result.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            } else {
                pageNum += 1;
            }
        }
        // Always ends the spinners, whether or not rows arrived.
        stopView();
    }


    @Override
    public void onUnsuccessful() {
        stopView();
    }

    @Override
    public void onFailed() {
        LoadingDialog().dismiss();
    }

    //停止刷新及加载
    private void stopView() {
        LoadingDialog().dismiss();
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

}
