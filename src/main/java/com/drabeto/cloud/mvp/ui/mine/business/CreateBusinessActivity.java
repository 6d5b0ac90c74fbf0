/*
 * Lets the user register a company, or resubmit one that was rejected, by picking a
 * business-license photo that is uploaded and read by OCR before the data is submitted. The flow
 * runs as follows: onClick gets storage and camera permissions and opens the image picker with
 * request code 17, then onActivityResult shows the chosen image and calls uploadImag.
 * uploadSuccess keeps the returned URL and calls ocrIcredit. ocrIcreditSuccess stores the license
 * and redraws the six info rows, while ocrIcreditFailed clears it and restores the placeholders.
 * Submit sends imgUrl and licenseEntity through createCompany, and both success callbacks replace
 * the form with a waiting page.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.EditCompanySuccessEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.MyImageView;
import com.drabeto.cloud.di.component.DaggerCreatBusinessComponent;
import com.drabeto.cloud.mvp.contract.CreatBusinessContract;
import com.drabeto.cloud.mvp.model.entity.BusinessLicenseEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.presenter.CreatBusinessPresenter;

import java.util.ArrayList;

/**
 * 创建企业，提交企业信息
 */
public class CreateBusinessActivity extends CloudBaseActivity<CreatBusinessPresenter> implements CreatBusinessContract.View {
    /**
     * Form container; subSuccess hides it once the data has been submitted.
     */
    @BindView(R.id.create_business_constraint)
    ConstraintLayout mConstraintLayout;
    /**
     * Placeholder page that subSuccess shows in place of the form after a successful submit.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout mLinearLayout;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    /**
     * Image slot that shows the picked or stored license. Its click listener is removed once an
     * image is present, so tvAgain is then the only way to pick again.
     */
    @BindView(R.id.iv_add_pic)
    MyImageView ivAddPic;
    /**
     * Shown only on the rejected-edit path, with the rejection remark; editCompanySuccess hides it
     * again.
     */
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    @BindView(R.id.tv_company_people)
    TextView tvCompanyPeople;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_date)
    TextView tvCompanyDate;
    @BindView(R.id.tv_company_limits)
    TextView tvCompanyLimits;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;//占位页面
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data_btn)
    Button llNoDataBtn;
    /**
     * URL of the uploaded license image that is sent on submit. It is empty until an upload
     * succeeds or the rejected record supplies one.
     */
    private String imgUrl = "";
    /**
     * Credit code that the rejected record arrived with; it stays null for a new company. Submit
     * compares the current code against it to set the manual-entry flag.
     */
    private String defBusinessLicense;
    /**
     * Current company data, from the rejected record or the last OCR result. Null means there is
     * no usable data yet, and submit refuses to run.
     */
    private BusinessLicenseEntity licenseEntity;
    /**
     * Spans shared by setViewData and showData. The first colors each row's label, and the second
     * colors the value after the separator.
     */
    private ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
    private ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity.
        // That step supplies the mPresenter used by the click handler and the callbacks.
        DaggerCreatBusinessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        // Returns the layout resource for this screen.
        return R.layout.activity_creat_business;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUiView();

    }

    private void initUiView() {
        topTvCenterText.setText("创建企业");
        //设置View显示
        Intent intent = getIntent();
        // A non-null extra means the screen was opened to edit a rejected company; a missing extra
        // means a fresh creation.
        CorporateInfoEntity.RowsBean companyInfo = intent.getParcelableExtra("CompanyInfoData");
        if (companyInfo != null) {//被驳回修改的逻辑
            defBusinessLicense = StringUtil.getString(companyInfo.getBusinessLicense());//统一社会信用代码
            // Rebuilds the license data from the rejected record, so submit can resend it
            // unchanged if no new photo is picked.
            licenseEntity = new BusinessLicenseEntity(StringUtil.getString(companyInfo.getId()),//id
                    StringUtil.getString(companyInfo.getName()),//企业名称
                    defBusinessLicense,//统一社会信用代码
                    StringUtil.getString(companyInfo.getLegalPerson()),//法定代表人
                    StringUtil.getString(companyInfo.getAddress()),//企业地址
                    StringUtil.getString(companyInfo.getEffDate()),   //营业期限
                    StringUtil.getString(companyInfo.getBusinessScope()),//经营范围
                    StringUtil.getString(companyInfo.getType()),   //企业类型
                    StringUtil.getString(companyInfo.getRegisterDate()),//注册时间
                    StringUtil.getString(companyInfo.getRegisterCapital())//注册金额
            );
            // Fills the six rows from the licenseEntity that was just built.
            showData();
            tvRemark.setVisibility(View.VISIBLE);
            imgUrl = StringUtil.getString(companyInfo.getBusinessLicenseImg());
            if (!StringUtil.isEmpty(imgUrl)) {
                tvAgain.setVisibility(View.VISIBLE);
                // Removes the click listener bound to the image slot, so only tvAgain reopens the
                // picker while a stored image is shown.
                ivAddPic.setOnClickListener(null);
                GlideUtil.loadImageFit(this, imgUrl, ivAddPic.getImg());
                // The remark text is set only when a stored image URL exists. Otherwise tvRemark
                // is visible with the text the layout gives it.
                tvRemark.setText(StringUtil.isEmpty(companyInfo.getRemark()) ? "审核驳回: 无" : "审核驳回: " + companyInfo.getRemark());
            }
        } else {
            // New company: the rows show placeholder texts from resources, styled like the
            // recognized rows.
            setViewData(getString(R.string.company_name), getString(R.string.company_num),
                    getString(R.string.company_people), getString(R.string.company_address)
                    , getString(R.string.company_date), getString(R.string.company_limits));
        }

    }

    /**
     * Styles each row by coloring index 0 up to the label length with the first span, and from one
     * past that to the end with the second span, skipping the separator. Example: for 公司名称 plus a
     * space plus text, 0 to 4 is the label, index 4 is the separator, and 5 to the end is the
     * value. Each resource string must be at least as long as its second start index, or setSpan
     * throws.
     */
    private void setViewData(String name, String num, String people, String address
            , String date, String limits) {
        SpannableString sp1 = new SpannableString(name);
        SpannableString sp2 = new SpannableString(num);
        SpannableString sp3 = new SpannableString(people);
        SpannableString sp4 = new SpannableString(address);
        SpannableString sp5 = new SpannableString(date);
        SpannableString sp6 = new SpannableString(limits);
        sp1.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp1.setSpan(grayColorSpan, 5, sp1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyName.setText(sp1);
        sp2.setSpan(blackColorSpan, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp2.setSpan(grayColorSpan, 9, sp2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyNum.setText(sp2);
        sp3.setSpan(blackColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp3.setSpan(grayColorSpan, 3, sp3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyPeople.setText(sp3);
        sp4.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp4.setSpan(grayColorSpan, 5, sp4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyAddress.setText(sp4);
        sp5.setSpan(blackColorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp5.setSpan(grayColorSpan, 4, sp5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyDate.setText(sp5);
        sp6.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp6.setSpan(grayColorSpan, 5, sp6.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCompanyLimits.setText(sp6);

    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_again, R.id.iv_add_pic, R.id.btn_submit
            , R.id.ll_no_data_btn})
    public void onClick(View view) {
        // The switch runs only when PracticalUtil.isFastClick() returns true; otherwise the click
        // is ignored.
        if (PracticalUtil.isFastClick())
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.ll_no_data_btn:
                    finish();
                    break;
                // Both the retry text and the image slot open the same picker for a single image,
                // with the camera allowed and no crop.
                case R.id.tv_again:
                case R.id.iv_add_pic:
                    // The picker starts only from onGranted, after all three permissions are
                    // granted; a denial only shows a toast. Request code 17 must match the check
                    // in onActivityResult.
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // 在onGranted()方法中去启动另一个Activity，而不是在权限申请的地方去启动
                            ImageSelector.builder()
                                    .useCamera(true)
                                    .setCrop(false)
                                    .setSingle(true)
                                    .canPreview(true)
                                    .start(CreateBusinessActivity.this, 17);
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA");
                    break;
                case R.id.btn_submit:
                    // licenseEntity is null until a record or a successful OCR supplies it, and
                    // ocrIcreditFailed resets it to null. This check therefore blocks submitting
                    // without recognized data.
                    if (licenseEntity == null) {
                        ToastUtils.showShort("请先上传营业执照");
                        return;
                    }
                    //提交信息
                    LoadingDialog().show();
                    // For a new company defBusinessLicense is null, so equals returns false and
                    // the flag is true. On the rejected path the flag is true only if the code
                    // differs from the one the record came with.
                    boolean bl2 = !licenseEntity.getBusinessLicense().equals(defBusinessLicense); //如果与最初的认证结果相等，那么就不是手动输入，否则就是手动输入。
                    // The loading dialog opened above is closed by createCompanySuccess,
                    // editCompanySuccess or onUnsuccessful.
                    mPresenter.createCompany(bl2
                            , licenseEntity.getId()
                            , imgUrl//图片地址
                            , licenseEntity.getName()//企业名称
                            , licenseEntity.getBusinessLicense() //统一社会信用代码
                            , licenseEntity.getLegalPerson()//法定代表人
                            , licenseEntity.getAddress()//企业地址
                            , licenseEntity.getEffDate()//营业期限
                            , licenseEntity.getBusinessScope()//经营范围
                            , licenseEntity.getType()    //企业类型
                            , licenseEntity.getRegisterDate()  //注册时间
                            , licenseEntity.getRegisterCapital()  //注册资金
                    );
                    break;
            }
    }

    @Override
    public void uploadSuccess(FileEntity model) {
        LogUtil.e("TAG", "上传成功");
        // Replaces any stored URL, so a re-pick on the rejected path submits the new image; the
        // OCR request then uses this URL.
        this.imgUrl = model.getUrl();
        //上传成功以后，提交地址得到企业信息的json结果。
        mPresenter.ocrIcredit(imgUrl);
    }

    @Override
    public void ocrIcreditSuccess(BusinessLicenseEntity license) {
        // The OCR result replaces any data from the rejected record, including its credit code,
        // and that code then feeds the manual-entry comparison at submit.
        this.licenseEntity = license;
        showData();
    }

    /**
     * Builds each row as the label, one space, then the value, or 未识别到数据 when the value is empty.
     * It colors the row with the same offsets as setViewData; for example 法人 plus a space gives a
     * label at 0 to 2, the separator at 2 and the value from 3. It always calls hideLoading, even
     * when licenseEntity is null.
     */
    private void showData() {
        if (licenseEntity != null) {
            String name = licenseEntity.getName();
            SpannableString sp1 = new SpannableString("公司名称 " + (StringUtil.isEmpty(name) ? "未识别到数据" : name));
            String info = licenseEntity.getBusinessLicense();
            SpannableString sp2 = new SpannableString("统一社会信用代码 " + (StringUtil.isEmpty(info) ? "未识别到数据" : info));
            String legalPerson = licenseEntity.getLegalPerson();
            SpannableString sp3 = new SpannableString("法人 " + (StringUtil.isEmpty(legalPerson) ? "未识别到数据" : legalPerson));
            String address = licenseEntity.getAddress();
            SpannableString sp4 = new SpannableString("公司地址 " + (StringUtil.isEmpty(address) ? "未识别到数据" : address));
            String effDate = licenseEntity.getEffDate();
            SpannableString sp5 = new SpannableString("有效期 " + (StringUtil.isEmpty(effDate) ? "未识别到数据" : effDate));
            String businessScope = licenseEntity.getBusinessScope();
            SpannableString sp6 = new SpannableString("经营范围 " + (StringUtil.isEmpty(businessScope) ? "未识别到数据" : businessScope));

            sp1.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp1.setSpan(grayColorSpan, 5, sp1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyName.setText(sp1);
            sp2.setSpan(blackColorSpan, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp2.setSpan(grayColorSpan, 9, sp2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyNum.setText(sp2);
            sp3.setSpan(blackColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp3.setSpan(grayColorSpan, 3, sp3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyPeople.setText(sp3);
            sp4.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp4.setSpan(grayColorSpan, 5, sp4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyAddress.setText(sp4);
            sp5.setSpan(blackColorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp5.setSpan(grayColorSpan, 4, sp5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyDate.setText(sp5);
            sp6.setSpan(blackColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp6.setSpan(grayColorSpan, 5, sp6.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCompanyLimits.setText(sp6);
        }
        hideLoading();
    }

    @Override
    public void ocrIcreditFailed() {
        // Closes the upload dialog, drops any earlier data so submit is blocked, and puts the
        // placeholder rows back; the picked image stays in the slot.
        hideLoading();
        licenseEntity = null;
        setViewData(getString(R.string.company_name), getString(R.string.company_num),
                getString(R.string.company_people), getString(R.string.company_address)
                , getString(R.string.company_date), getString(R.string.company_limits));
    }


    @Override
    public void createCompanySuccess(CloudApiResult<String> result) {
        subSuccess(result);
    }

    @Override
    public void editCompanySuccess(CloudApiResult<String> result) {
        // Besides the shared success handling, hides the rejection remark and posts
        // EditCompanySuccessEvent.
        subSuccess(result);
        tvRemark.setVisibility(View.GONE);
        new EditCompanySuccessEvent().post();
    }

    /**
     * Shows the server's operation remark, then hides the form and turns the placeholder page into
     * a waiting state. Its button finishes the activity through onClick.
     */
    private void subSuccess(CloudApiResult<String> result) {
        hideLoading();
        ToastUtils.showShort(result.getOperRemark());
        mConstraintLayout.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
        llNoDataIv.setImageResource(R.mipmap.ic_dsh);
        llNoDataTv.setText("资料审核中，请耐心等待");
        llNoDataBtn.setText("返回");
        llNoDataBtn.setVisibility(View.VISIBLE);
    }


    @Override
    public void onUnsuccessful() {
        // Only closes the loading dialog; the form state and licenseEntity stay as they were, so
        // the user can try again.
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used when starting the picker. A null data intent, as when the
        // picker is closed without a choice, does nothing.
        if (requestCode == 17) {
            if (data != null) {
                // The picker returns the chosen paths under select_result; with single selection
                // only the first one is used.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // Content URI for the first path, used to display the image before the upload
                // finishes.
                Uri imgUri = UriUtils.getImageContentUri(this, images.get(0));
                if (!images.isEmpty() && images.get(0) != null) {
                    // Once an image is shown, the slot stops reacting to clicks and tvAgain
                    // appears for picking again.
                    ivAddPic.setOnClickListener(null);
                    tvAgain.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imgUri)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivAddPic.getImg());
                }
                //上传图片
                LoadingDialog().show();
                // Uploads the local path, and uploadSuccess continues with OCR. The dialog stays
                // open until showData or ocrIcreditFailed closes it.
                mPresenter.uploadImag(images.get(0));
            }
        }
    }

}
