/*
 * Screen for creating or editing a resume entry with one attached file. If the launching intent
 * carries a "CvData" parcelable, the screen is in edit mode and is prefilled from it; otherwise it
 * starts empty. A file is attached through a storage-permission request and then a single-file
 * picker, whose result arrives in onActivityResult. Saving first uploads a picked filePath through
 * the presenter; uploadSuccess then calls modifyCv or addCv with the returned URL and the name
 * captured at click time. An edit that keeps its stored file calls modifyCv with that URL
 * directly. The success and error callbacks close the loading dialog, and every
 * success also finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ResumeEvent;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.SelectCreator;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.di.component.DaggerAddResumeComponent;
import com.drabeto.cloud.mvp.contract.AddResumeContract;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.presenter.AddResumePresenter;

import java.util.List;

/**
 *      desc   : 添加简历
 */
public class AddResumeActivity extends CloudBaseActivity<AddResumePresenter> implements AddResumeContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.resume_add_ed_resume_name)
    EditText mEdName;
    @BindView(R.id.resume_add_ed_resume_describe)
    EditText mEdDescribe;
    @BindView(R.id.resume_add_ll_add)
    LinearLayout mLlAddCv;
    @BindView(R.id.resume_add_ll_cv)
    LinearLayout mLlShowCv;
    @BindView(R.id.resume_add_tv_name)
    TextView mTvName;
    @BindView(R.id.resume_add_iv_del)
    ImageView mIvDel;
    @BindView(R.id.resume_add_btn_save)
    Button resumeAddBtnSave;
    @BindView(R.id.resume_add_btn_del)
    Button resumeAddBtnDel;

    /**
     * Created on the first granted permission request and reused after that, so the picker is
     * configured once per activity.
     */
    private SelectCreator selectCreator;
    /**
     * Empty means no file is attached, and save will not proceed while it is empty. In edit mode
     * it holds the existing CV URL, after a pick it holds a local absolute path, and the delete
     * icon resets it to empty.
     */
    private String filePath = "";
    private final int FILE_REQ_CODE = 100;
    /**
     * Non-null only in edit mode; its id is the one that modifyCv and delCv target.
     */
    private CVListEntity.RowsBean cvData;
    /**
     * Read from the name field when save is clicked and used later in uploadSuccess, so the name
     * sent is the one present at that click.
     */
    private String name;
    private String describe;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_resume;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddResumeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Edit mode is chosen only by whether this extra is present.
        cvData = getIntent().getParcelableExtra("CvData");
        if (cvData != null) {
            topTvCenterText.setText("修改简历");
            mLlShowCv.setVisibility(View.VISIBLE);
            mLlAddCv.setVisibility(View.GONE) ;
            resumeAddBtnDel.setVisibility(View.VISIBLE);
            mEdName.setText(cvData.getCvName());
            // Shows only the text after the last '/', so a URL ending in "/files/cv.pdf" shows
            // "cv.pdf". With no '/', lastIndexOf gives -1, the start index becomes 0 and the whole
            // string is shown.
            mTvName.setText(cvData.getCvUrl().substring(cvData.getCvUrl().lastIndexOf("/") + 1, cvData.getCvUrl().length()));
            filePath =cvData.getCvUrl();
        } else {
            topTvCenterText.setText("添加简历");
            mLlShowCv.setVisibility(View.GONE) ;
            mLlAddCv.setVisibility(View.VISIBLE) ;
            resumeAddBtnDel.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.top_iv_left_img, R.id.resume_add_ll_add, R.id.resume_add_iv_del, R.id.resume_add_btn_save, R.id.resume_add_btn_del})
    public void onViewClicked(View view) {
        // Clicks are handled only when PracticalUtil.isFastClick() returns true; any other click
        // does nothing.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.resume_add_ll_add:
                    // Both storage permissions are requested before the picker opens. On denial
                    // the user is sent to this app's system details page to grant them by hand.
                    PermissionUtil.requestPermission(AddResumeActivity.this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (selectCreator == null) {
                                initFileSelector();
                            }
                            selectCreator.start();

                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请开启文件读写权限");
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                case R.id.resume_add_iv_del:
                    mLlShowCv.setVisibility(View.GONE);
                    mLlAddCv.setVisibility(View.VISIBLE) ;
                    // Because the path is cleared along with swapping the rows, save keeps asking
                    // for an attachment until a new file is picked.
                    filePath = "";
                    break;
                case R.id.resume_add_btn_save:
                    name = mEdName.getText().toString().trim();
                    describe = mEdDescribe.getText().toString().trim();
                    // The name is checked before the attachment, and either failure returns before
                    // any loading dialog or network call.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入简历名称");
                        return;
                    }
                    if (filePath.equals("")) {
                        ToastUtils.showShort("请选择简历附件");
                        return;
                    }
                    // The loading dialog stays up across two requests, upload and then add or
                    // modify. It is dismissed only in a success callback or in happenError.
                    LoadingDialog().show();
                    // A file not picked again in edit mode is still the stored URL, not a local
                    // path, so it is sent as it is instead of being uploaded.
                    if (cvData != null && filePath.equals(cvData.getCvUrl())) {
                        mPresenter.modifyCv(cvData.getId(), filePath, name);
                    } else {
                        mPresenter.uploadImag(filePath);
                    }
                    break;
                case R.id.resume_add_btn_del:
                    // Deleting needs confirmation: cancel only closes the dialog, while confirm
                    // closes it, shows the loading dialog and deletes by cvData's id. This button
                    // is visible only in edit mode, where cvData is set.
                    CustomDialog.build(AddResumeActivity.this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            TextView tvCancle = v.findViewById(R.id.dialog_hint_cancle);
                            TextView tvSure = v.findViewById(R.id.dialog_hint_sure);
                            tvCancle.setOnClickListener((successV) -> dialog.doDismiss());
                            tvSure.setOnClickListener((successV) -> {
                                dialog.doDismiss();
                                LoadingDialog().show();
                                mPresenter.delCv(cvData.getId());
                            });
                        }
                    })
                            .setAlign(BaseDialog.ALIGN.DEFAULT)
                            .setCancelable(true)
                            .show();
                    break;
                default:
            }
        }

    }


    /**
     * Limits the picker to one pdf, doc or docx file; request code 101 is the one onActivityResult
     * checks.
     */
    private void initFileSelector() {
        selectCreator = FileSelector.from(AddResumeActivity.this) //调用from，传递activity
                .setMaxCount(1) //此处设置单选
                .setFileTypes("pdf", "doc", "docx")//设置文件类型
                .requestCode(101); //设置requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as a cancelled picker, or any other request code is ignored
        // without a message.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                List<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
                if (essFileList != null && essFileList.size() > 0) {
                    filePath = essFileList.get(0).getAbsolutePath();
                    if (filePath != null && filePath.length() > 0) {
                        // Uses the same last-'/' rule as initData, so "/a/b/cv.docx" becomes
                        // "cv.docx".
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        mLlShowCv.setVisibility(View.VISIBLE);
                        mLlAddCv.setVisibility(View.GONE) ;
                        mTvName.setText(fileName);
                    }
                } else {
                    ToastUtils.showShort("文件选择错误");
                }
            } else {
                ToastUtils.showShort("文件选择错误");
            }
        }
    }

    @Override
    public void addCvSuccess(String s) {
        // Only adding posts a ResumeEvent before finishing; modify and delete finish without
        // posting one.
        new ResumeEvent().post();
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void delCvSuccess(String s) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("删除成功");
        finish();
    }

    @Override
    public void modifyCvSuccess(String s) {
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void uploadSuccess(FileEntity fileEntity) {
        // Second step of save: the uploaded file's URL is what gets stored. Edit mode updates the
        // existing id, and add mode creates a new entry.
        if (cvData != null) {
            mPresenter.modifyCv(cvData.getId(),fileEntity.getUrl(), name);
        } else {
            mPresenter.addCv(fileEntity.getUrl(), name);
        }
    }

    @Override
    public void happenError() {
        // Only the dialog is dismissed; the screen stays open with its entered values, so save can
        // be retried.
        LoadingDialog().dismiss();
    }
}
