/*
 * Shows a signed-in user's personnel record and lets them edit it. The record has four panels:
 * basic info, identity card, education and bank card. The cached UserEntity fills the basic and
 * identity panels. The presenter then loads education and bank records in a fixed chain:
 * getListEducation, then getListEducationSuccess or getListEducationFails, then getListBank. Each
 * editable panel switches between view and edit mode by its button label, and saving sends the
 * field texts to the presenter. Certificate images go picker, onActivityResult, uploadImag,
 * uploadSuccess, with IdMethod recording which image an upload belongs to.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.DeleteImageView;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerPersonnelFileComponent;
import com.drabeto.cloud.mvp.contract.PersonnelFileContract;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.PersonnelFilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PersonnelFileContract.View so the injected presenter can call back into the success
 * and failure methods below, which update the panels and close the progress indicators.
 */
public class PersonnelFileActivity extends CloudBaseActivity<PersonnelFilePresenter> implements PersonnelFileContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.custom_refresh_layout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.basic_information_edit)
    TextView mBasicInformationEdit;
    @BindView(R.id.personnel_file_et_name)
    EditText mEtName;
    @BindView(R.id.personnel_file_et_email)
    EditText mEtEmail;
    @BindView(R.id.personnel_file_et_remark)
    EditText mEtRemark;
    @BindView(R.id.personnel_file_et_entry_Time)
    TextView mEtEntryTime;
    @BindView(R.id.personnel_file_et_work_year)
    EditText mEtWorkYear;
    @BindView(R.id.personnel_file_et_marital_status)
    TextView mEtMaritalStatus;
    @BindView(R.id.personnel_file_et_political_status)
    TextView mEtPoliticalStatus;
    @BindView(R.id.personnel_file_et_socialInsurance)
    EditText mEtSocialInsurance;
    @BindView(R.id.personnel_file_et_house_fund)
    EditText mEtHouseFund;
    @BindView(R.id.personnel_file_et_id_name)
    EditText mEtIdName;
    @BindView(R.id.personnel_file_et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.personnel_file_et_birthday)
    EditText mEtBirthday;
    @BindView(R.id.personnel_file_et_age)
    EditText mEtAge;
    @BindView(R.id.personnel_file_et_sex)
    EditText mEtSex;
    @BindView(R.id.personnel_file_et_nation)
    EditText mEtNation;
    @BindView(R.id.personnel_file_et_id_address)
    EditText mEtIdAddress;
    @BindView(R.id.personnel_file_et_id_valid_period)
    EditText mEtIdValidPeriod;
    @BindView(R.id.personnel_file_iv_id_card_front)
    DeleteImageView mIvIdCardFront;
    @BindView(R.id.personnel_file_iv_id_card_front_add)
    ImageView mIvIdCardFrontAdd;
    @BindView(R.id.personnel_file_iv_id_card_back)
    ImageView mIvIdCardBack;
    @BindView(R.id.personnel_file_iv_id_card_back_add)
    ImageView mIvIdCardBackAdd;
    @BindView(R.id.education_info_edit)
    TextView mEducationInfoEdit;
    @BindView(R.id.personnel_file_et_education)
    EditText mEtEducation;
    @BindView(R.id.personnel_file_et_degree)
    EditText mEtDegree;
    @BindView(R.id.personnel_file_et_graduated_school)
    EditText mEtGraduatedSchool;
    @BindView(R.id.personnel_file_et_major)
    EditText mEtMajor;
    @BindView(R.id.personnel_file_et_start_time)
    TextView mEtStartTime;
    @BindView(R.id.personnel_file_et_graduation_time)
    TextView mEtGraduationTime;
    @BindView(R.id.personnel_file_iv_education)
    DeleteImageView mIvEducation;
    @BindView(R.id.personnel_file_iv_degree)
    DeleteImageView mIvDegree;
    @BindView(R.id.personnel_file_iv_education_add)
    ImageView mEducationAdd;
    @BindView(R.id.personnel_file_iv_degree_add)
    ImageView mIvDegreeAdd;
    @BindView(R.id.bank_card_info_edit)
    TextView mBankCardInfoEdit;
    @BindView(R.id.personnel_file_et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.personnel_file_et_account_bank)
    EditText mEtAccountBank;
    @BindView(R.id.personnel_file_tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_personal_info)
    LinearLayout mLlPersonalInfo;
    @BindView(R.id.ll_education_info)
    LinearLayout mLlEducationInfo;
    @BindView(R.id.ll_bank_card_info)
    LinearLayout mLlBankCardInfo;


    /**
     * Registered only for verified users in initData, so it stays null otherwise; stopView checks
     * for that before calling showSuccess.
     */
    private LoadService loadService;
    /**
     * Cached user read from MMKV under Constant.UserInfo; after a basic-info save it is replaced
     * by the stored copy so setBasicInfo shows what was cached.
     */
    private UserEntity userEntity;
    /**
     * Which certificate the pending upload belongs to: 0 before any pick, 1 after an education
     * image (request 105), 2 after a degree image (request 106); uploadSuccess reads it to choose
     * the URL field.
     */
    private int IdMethod = 0;
    /**
     * Paths returned by the image selector; only the first entry is used because the selector is
     * started in single mode.
     */
    private ArrayList<String> imgList;
    /**
     * Education certificate URL sent on save; set from the loaded record, replaced by an upload
     * result, and reset to empty when the image is deleted.
     */
    private String educationUrl = "";
    /**
     * Degree certificate URL, kept by the same rules as educationUrl but fed by request 106 and
     * IdMethod 2.
     */
    private String degreeUrl = "";
    /**
     * Last education list from the presenter; null or empty means the next save creates a record,
     * otherwise its first entry supplies the id to update.
     */
    private List<PersonnelInfoEntity> educationDatas;
    /**
     * Last bank list from the presenter, used the same way as educationDatas for choosing between
     * saveBank and updateBank.
     */
    private List<PersonnelInfoEntity> bankCardDatas;
    /**
     * One picker per date field, each bound to the TextView it was created with; the entry-time
     * picker serves the basic panel, the other two the education panel.
     */
    private CustomDatePicker mCustomDatePicker;
    private CustomDatePicker mStartDatePicker;
    private CustomDatePicker mGraduationDatePicker;

    /**
     * Returns the layout resource the base activity uses for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personnel_file;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which every presenter call below depends on.
        DaggerPersonnelFileComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Locks every input first, creates the pickers, then branches on the cached user's
        // real-name status. Unverified users see only a link to verification. Verified users get
        // the identity panel filled and the education and bank requests started. setBasicInfo runs
        // for any cached user, and nothing is filled when no user is cached.
        topTvCenterText.setText("人事档案");
        //设置输入框不可编辑
        setNoFocusable();
        //初始化时间选择器
        mCustomDatePicker = InitDatePicker.initDatePicker(this, mEtEntryTime);
        mStartDatePicker = InitDatePicker.initDatePicker(this, mEtStartTime);
        mGraduationDatePicker = InitDatePicker.initDatePicker(this, mEtGraduationTime);
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            //是否实名认证(0-未认证 1-已认证)
            if (userEntity.getRealNameStatus().equals("0")) {
                // Unverified users get all three detail panels hidden; the presenter is never
                // asked for education or bank data in this branch.
                mLlPersonalInfo.setVisibility(View.GONE);
                mLlEducationInfo.setVisibility(View.GONE);
                mLlBankCardInfo.setVisibility(View.GONE);
                mTvRealName.setVisibility(View.VISIBLE);
                String s = new String("您还未实名认证，去实名认证");
                SpannableStringBuilder spStr = new SpannableStringBuilder(s);
                // Index 9 up to s.length() (13) covers the last four characters, so only that
                // trailing phrase is colored and, through the next span, clickable; editing the
                // text means updating 9 too.
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor(getString(R.color.colorAccent))), 9, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens VerifiedActivity with Constant.FOUR as the ActivityType extra.
                        Intent intent = new Intent(PersonnelFileActivity.this, VerifiedActivity.class);
                        intent.putExtra("ActivityType", Constant.FOUR);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default link drawing but turns the underline off, so the span
                        // appears as plain colored text.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, 9, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what delivers taps to a ClickableSpan inside a TextView;
                // without it the span's onClick never fires.
                mTvRealName.setMovementMethod(LinkMovementMethod.getInstance());
                mTvRealName.setText(spStr);
                // A fully transparent highlight stops the system from painting a colored block
                // over the tapped link.
                mTvRealName.setHighlightColor(Color.parseColor("#00000000"));
            } else if (userEntity.getRealNameStatus().equals("1")) {
                // Verified users see all panels and the prompt is hidden.
                mLlPersonalInfo.setVisibility(View.VISIBLE);
                mLlEducationInfo.setVisibility(View.VISIBLE);
                mLlBankCardInfo.setVisibility(View.VISIBLE);
                mTvRealName.setVisibility(View.GONE);
                //身份信息
                //姓名
                mEtIdName.setText(!TextUtils.isEmpty(userEntity.getRealName()) ? userEntity.getRealName() : (!TextUtils.isEmpty(userEntity.getNickName()) ? userEntity.getNickName() : ""));
                //身份证号
                mEtIdNumber.setText(!TextUtils.isEmpty(userEntity.getIdCard()) ? userEntity.getIdCard() : "");
                //出生日期
                mEtBirthday.setText(!TextUtils.isEmpty(userEntity.getBirthday()) ? userEntity.getBirthday() : "");
                //年龄
                mEtAge.setText(!TextUtils.isEmpty(userEntity.getAge()) ? userEntity.getAge() : "");
                //性别(0-男，1-女，2-未知)
                String sex = "";
                // Maps the stored code 0, 1 or 2 to its label; an empty or unknown code leaves the
                // field blank.
                if (!TextUtils.isEmpty(userEntity.getSex())) {
                    switch (userEntity.getSex()) {
                        case "0":
                            sex = "男";
                            break;
                        case "1":
                            sex = "女";
                            break;
                        case "2":
                            sex = "未知";
                            break;
                    }
                }
                mEtSex.setText(sex);
                //民族
                mEtNation.setText(!TextUtils.isEmpty(userEntity.getNation()) ? userEntity.getNation() : "");
                //地址
                mEtIdAddress.setText(!TextUtils.isEmpty(userEntity.getAddress()) ? userEntity.getAddress() : "");
                //到期时间
                mEtIdValidPeriod.setText(!TextUtils.isEmpty(userEntity.getExpiryDate()) ? userEntity.getExpiryDate() : "");
                //身份证正面地址
                if (!TextUtils.isEmpty(userEntity.getIdCardFront())) {
                    // The front image is shown without its delete icon and with its click listener
                    // removed, so identity images stay read-only here.
                    mIvIdCardFrontAdd.setVisibility(View.GONE);
                    mIvIdCardFront.setVisibility(View.VISIBLE);
                    GlideUtil.loadRectImage(this, userEntity.getIdCardFront(), mIvIdCardFront.getImg(), 5.0F);
                    // 隐藏deleteImage
                    mIvIdCardFront.hideDeleteImg();
                    mIvIdCardFront.setOnClickListener(null);
                } else {
                    mIvIdCardFrontAdd.setVisibility(View.VISIBLE);
                    mIvIdCardFront.setVisibility(View.GONE);
                }
                // 身份证背面地址
                if (!TextUtils.isEmpty(userEntity.getIdCardBack())) {
                    mIvIdCardBackAdd.setVisibility(View.GONE);
                    mIvIdCardBack.setVisibility(View.VISIBLE);
                    // The back image is a plain ImageView, so it is loaded directly rather than
                    // through getImg().
                    GlideUtil.loadRectImage(this, userEntity.getIdCardBack(), mIvIdCardBack, 5.0F);
                } else {
                    mIvIdCardBackAdd.setVisibility(View.VISIBLE);
                    mIvIdCardBack.setVisibility(View.GONE);
                }
                //加载状态提示
                loadService = LoadSir.getDefault().register(findViewById(R.id.ll));
                //刷新事件
                mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.getListEducation();
                });
                // Only pull-to-refresh is used; the lists are shown as single records, so there is
                // nothing to page.
                mCustomRefreshLayout.setEnableLoadMore(false);
                // Starts the first load; both getListEducationSuccess and getListEducationFails
                // continue with getListBank.
                mPresenter.getListEducation();
            }
            //基本信息
            setBasicInfo();
        }
    }

    /**
     * Fills the basic panel from userEntity and returns the three picker fields to read-only. The
     * name falls back from real name to nickname to empty. Picker fields show "未填写" in the
     * layout's default color when empty and switch to colorBlack3 once a value exists.
     */
    private void setBasicInfo() {
        //姓名
        mEtName.setText(!TextUtils.isEmpty(userEntity.getRealName()) ? userEntity.getRealName() : (!TextUtils.isEmpty(userEntity.getNickName()) ? userEntity.getNickName() : ""));
        //邮箱
        mEtEmail.setText(!TextUtils.isEmpty(userEntity.getEmail()) ? userEntity.getEmail() : "");
        //备注
        mEtRemark.setText(!TextUtils.isEmpty(userEntity.getRemark()) ? userEntity.getRemark() : "");
        //入职时间
        mEtEntryTime.setClickable(false);
        // The "未填写" placeholder is caught in submitBasicInfo and sent as an empty string, so it is
        // never submitted as a date.
        String joinDate = "未填写";
        if (!TextUtils.isEmpty(userEntity.getJoinDate())) {
            mEtEntryTime.setTextColor(getResources().getColor(R.color.colorBlack3));
            joinDate = userEntity.getJoinDate();
        }
        mEtEntryTime.setText(joinDate);
        //工作年数
        mEtWorkYear.setText(!TextUtils.isEmpty(userEntity.getWorkYear()) ? userEntity.getWorkYear() : "");
        //婚姻状况
        //(0-未婚，1-已婚，2-离婚，3-丧偶)
        String marryFlag = "未填写";
        // Codes 0 to 3 map to the same four labels offered by the marital BottomMenu, and
        // submitBasicInfo reverses the mapping, e.g. "2" → "离婚" → "2". An unknown non-empty code
        // keeps "未填写" but still gets the darker color.
        if (!TextUtils.isEmpty(userEntity.getMarryFlag())) {
            switch (userEntity.getMarryFlag()) {
                case "0":
                    marryFlag = "未婚";
                    break;
                case "1":
                    marryFlag = "已婚";
                    break;
                case "2":
                    marryFlag = "离婚";
                    break;
                case "3":
                    marryFlag = "丧偶";
                    break;
            }
            mEtMaritalStatus.setTextColor(getResources().getColor(R.color.colorBlack3));
        }
        //政治面貌(党员-2,团员-1,群众-0)
        String politics = "未填写";
        // The labels match the politics BottomMenu exactly so submitBasicInfo can map them back,
        // e.g. "1" → "团员" → "1".
        if (!TextUtils.isEmpty(userEntity.getPolitics())) {
            switch (userEntity.getPolitics()) {
                case "0":
                    politics = "群众";
                    break;
                case "1":
                    politics = "团员";
                    break;
                case "2":
                    politics = "党员";
                    break;
            }
            mEtPoliticalStatus.setTextColor(getResources().getColor(R.color.colorBlack3));
        }
        // These fields are TextViews opened by taps, so read-only here means not clickable; the
        // edit button makes them clickable again.
        mEtMaritalStatus.setClickable(false);
        mEtMaritalStatus.setText(marryFlag);
        mEtPoliticalStatus.setClickable(false);
        mEtPoliticalStatus.setText(politics);
        //社会保险
        mEtSocialInsurance.setText(!TextUtils.isEmpty(userEntity.getSocialInsurance()) ? userEntity.getSocialInsurance() : "");
        //住房公积金
        mEtHouseFund.setText(!TextUtils.isEmpty(userEntity.getHouseFund()) ? userEntity.getHouseFund() : "");
    }

    /**
     * Puts every panel into view mode by disabling each EditText and hiding the two certificate
     * add buttons. It runs once in initData before any data arrives, and each edit button later
     * re-enables only its own panel.
     */
    private void setNoFocusable() {
        //基本信息
        mEtName.setEnabled(false);
        mEtEmail.setEnabled(false);
        mEtRemark.setEnabled(false);
        mEtWorkYear.setEnabled(false);
        mEtSocialInsurance.setEnabled(false);
        mEtHouseFund.setEnabled(false);
        //身份信息
        mEtIdName.setEnabled(false);
        mEtIdNumber.setEnabled(false);
        mEtBirthday.setEnabled(false);
        mEtAge.setEnabled(false);
        mEtSex.setEnabled(false);
        mEtNation.setEnabled(false);
        mEtIdAddress.setEnabled(false);
        mEtIdValidPeriod.setEnabled(false);
        //教育信息
        mEtEducation.setEnabled(false);
        mEtDegree.setEnabled(false);
        mEtGraduatedSchool.setEnabled(false);
        mEtMajor.setEnabled(false);
        mEducationAdd.setVisibility(View.GONE);
        mIvDegreeAdd.setVisibility(View.GONE);
        //银行信息
        mEtBankCardNumber.setEnabled(false);
        mEtAccountBank.setEnabled(false);
    }

    /**
     * Edit mode for the basic panel; its three picker TextViews are made clickable separately in
     * onViewClicked.
     */
    private void setBasicInfoFocusable() {
        //基本信息
        mEtName.setEnabled(true);
        mEtEmail.setEnabled(true);
        mEtRemark.setEnabled(true);
        mEtWorkYear.setEnabled(true);
        mEtSocialInsurance.setEnabled(true);
        mEtHouseFund.setEnabled(true);
    }

    /**
     * Edit mode for education, including the add buttons that open the image picker for requests
     * 105 and 106.
     */
    private void setEducationInfoFocusable() {
        //教育信息
        mEtEducation.setEnabled(true);
        mEtDegree.setEnabled(true);
        mEtGraduatedSchool.setEnabled(true);
        mEtMajor.setEnabled(true);
        mEducationAdd.setVisibility(View.VISIBLE);
        mIvDegreeAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Edit mode for the bank panel, which has no pickers or images.
     */
    private void setBankCardFocusable() {
        //银行信息
        mEtBankCardNumber.setEnabled(true);
        mEtAccountBank.setEnabled(true);
    }

    /**
     * Handles clicks for the top bar, the three panel edit buttons, the pickers and the
     * certificate add buttons; the switch dispatches on the clicked view's id and ignores any
     * other id.
     */
    @OnClick({2131363579, 2131363593, 2131363589, 2131363586, 2131363577, 2131364041, 2131364046, 2131361992,
            2131362359, 2131361984, 2131363599, 2131363598, 2131363597, 2131363596, 2131363595})
    public void onViewClicked(View view) {
        // A click is handled only when isFastClick() returns true, so repeated taps can be
        // filtered before any dialog, picker or request starts.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                //返回
                case R.id.top_iv_left_img:
                    finish();
                    break;
                //编辑or保存(基本信息)
                case R.id.basic_information_edit:
                    // The button label is the mode flag: "编辑" means view mode and the tap enters
                    // edit mode, while any other label means save. No separate boolean exists, so
                    // changing the label text changes this check.
                    if (mBasicInformationEdit.getText().toString().equals("编辑")) {
                        mEtEntryTime.setClickable(true);
                        mEtMaritalStatus.setClickable(true);
                        mEtPoliticalStatus.setClickable(true);
                        setBasicInfoFocusable();
                        mBasicInformationEdit.setText("保存");
                    } else {
                        // The loading dialog is closed by universalSuccess on success or by
                        // stopView through onUnsuccessful.
                        LoadingDialog().show();
                        submitBasicInfo();
                    }
                    break;
                //编辑or保存(教育经历)
                case R.id.education_info_edit:
                    if (mEducationInfoEdit.getText().toString().equals("编辑")) {
                        mEtStartTime.setClickable(true);
                        mEtGraduationTime.setClickable(true);
                        setEducationInfoFocusable();
                        mEducationInfoEdit.setText("保存");
                        // For a loaded record, certificates shown from the server get their delete
                        // icon back. Deleting one clears the matching URL, so the next save sends
                        // an empty value for it.
                        if (educationDatas != null && educationDatas.size() > 0) {
                            if (!TextUtils.isEmpty(educationDatas.get(0).getCertificateFile())) {
                                mIvEducation.showDeleteImg();
                                mIvEducation.setDeleteListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        educationUrl = "";
                                        mIvEducation.setVisibility(View.GONE);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(educationDatas.get(0).getDegreeFile())) {
                                mIvDegree.showDeleteImg();
                                mIvDegree.setDeleteListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        degreeUrl = "";
                                        mIvDegree.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    } else {
                        LoadingDialog().show();
                        submitEducationInfo();
                    }
                    break;
                //婚姻状况
                case R.id.personnel_file_et_marital_status:
                    // The chosen label is written into the TextView as is; submitBasicInfo later
                    // converts that exact text back to a code.
                    BottomMenu.show(this, new String[]{"未婚", "已婚", "离婚", "丧偶"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            mEtMaritalStatus.setTextColor(getResources().getColor(R.color.colorBlack3));
                            mEtMaritalStatus.setText(text);
                        }
                    });
                    break;
                //政治面貌
                case R.id.personnel_file_et_political_status:
                    BottomMenu.show(this, new String[]{"群众", "团员", "党员"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            mEtPoliticalStatus.setTextColor(getResources().getColor(R.color.colorBlack3));
                            mEtPoliticalStatus.setText(text);
                        }
                    });
                    break;
                //入职时间
                case R.id.personnel_file_et_entry_Time:
                    // Opens at the current time; this picker was bound to mEtEntryTime in
                    // initData.
                    mCustomDatePicker.show(System.currentTimeMillis());
                    break;
                //编辑or保存(银行卡信息)
                case R.id.bank_card_info_edit:
                    // The bank panel uses the same label-based toggle, with no pickers or images
                    // to unlock.
                    if (mBankCardInfoEdit.getText().toString().equals("编辑")) {
                        setBankCardFocusable();
                        mBankCardInfoEdit.setText("保存");
                    } else {
                        LoadingDialog().show();
                        submitBankCardInfo();
                    }
                    break;
                case R.id.personnel_file_et_start_time:
                    mStartDatePicker.show(System.currentTimeMillis());
                    break;
                case R.id.personnel_file_et_graduation_time:
                    mGraduationDatePicker.show(System.currentTimeMillis());
                    break;
                case R.id.personnel_file_iv_education_add:
                    // Storage and camera permissions are requested before the single-image
                    // selector opens; request code 105 tells onActivityResult to treat the result
                    // as the education certificate.
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    ImageSelector.builder()
                                            .useCamera(true) // 是否使用相机
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否可以预览图片
                                            .start(PersonnelFileActivity.this, 105); // 打开相册
                                }
                            },
                            new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    // On denial no selector opens and only a toast is shown.
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    break;
                case R.id.personnel_file_iv_degree_add:
                    // Same flow as the education image, but request code 106 routes the result to
                    // the degree certificate.
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    ImageSelector.builder()
                                            .useCamera(true) // 是否使用相机
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否可以预览图片
                                            .start(PersonnelFileActivity.this, 106); // 打开相册
                                }
                            },
                            new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    break;
                default:
                    break;
            }
        }
    }

    //调用摄像头或者相册后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the selector leaves images and URLs
        // unchanged. The "select_result" list is read once, and its first path is both previewed
        // and uploaded.
        if (resultCode == RESULT_OK) {
            //添加图片返回
            imgList = data.getStringArrayListExtra("select_result");
            switch (requestCode) {
                // Education image: shows the preview, adds a delete handler that clears
                // educationUrl, and sets IdMethod to 1 so uploadSuccess stores the URL in
                // educationUrl.
                case 105:
                    mIvEducation.setVisibility(View.VISIBLE);
                    mIvEducation.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            educationUrl = "";
                            mIvEducation.setVisibility(View.GONE);
                        }
                    });
                    Glide.with(this).load(imgList.get(0)).into(mIvEducation.getImg());
                    IdMethod = 1;
                    break;
                // Degree image: same steps with degreeUrl and IdMethod 2.
                case 106:
                    mIvDegree.setVisibility(View.VISIBLE);
                    mIvDegree.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            degreeUrl = "";
                            mIvDegree.setVisibility(View.GONE);
                        }
                    });
                    Glide.with(this).load(imgList.get(0)).into(mIvDegree.getImg());
                    IdMethod = 2;
                    break;
                // Any other request code changes no view and leaves IdMethod as it was.
                default:
                    break;
            }
            // The upload starts after the local preview is shown. Until uploadSuccess arrives, a
            // save sends whatever the URL field held before.
            mPresenter.uploadImag(imgList.get(0));
        }
    }

    /**
     * Converts the basic panel back into the values the server uses and sends them in one
     * updateUserInfo call. The arguments are name, email, remark, marital code, politics code,
     * social insurance, house fund, work years and join date, in that order.
     */
    private void submitBasicInfo() {
        //姓名
        String nickName = mEtName.getText().toString().trim();
        //邮箱
        String email = mEtEmail.getText().toString().trim();
        //备注
        String remark = mEtRemark.getText().toString().trim();
        //入职时间
        String joinDate = mEtEntryTime.getText().toString().trim();
        // Turns the placeholder back into an empty date.
        if (joinDate.equals("未填写")) {
            joinDate = "";
        }
        //工作年数
        String workYear = mEtWorkYear.getText().toString().trim();
        //婚姻状况
        //(0-未婚，1-已婚，2-离婚，3-丧偶)
        String marryFlag = "";
        // Reverse of the mapping in setBasicInfo; the placeholder or any unknown text yields an
        // empty code.
        switch (mEtMaritalStatus.getText().toString().trim()) {
            case "未婚":
                marryFlag = "0";
                break;
            case "已婚":
                marryFlag = "1";
                break;
            case "离婚":
                marryFlag = "2";
                break;
            case "丧偶":
                marryFlag = "3";
                break;
        }
        //政治面貌(党员-2,团员-1,群众-0）
        String politics = "";
        // Same reverse mapping for politics; "未填写" or other text yields an empty code.
        switch (mEtPoliticalStatus.getText().toString().trim()) {
            case "群众":
                politics = "0";
                break;
            case "团员":
                politics = "1";
                break;
            case "党员":
                politics = "2";
                break;
        }
        //社会保险
        String socialInsurance = mEtSocialInsurance.getText().toString().trim();
        //住房公积金
        String houseFund = mEtHouseFund.getText().toString().trim();
        mPresenter.updateUserInfo(nickName, email, remark, marryFlag, politics, socialInsurance, houseFund, workYear, joinDate);
    }

    /**
     * Sends the education panel together with the two certificate URLs. An untouched "未填写"
     * date goes out as an empty string, as in submitBasicInfo.
     */
    private void submitEducationInfo() {
        //学历
        String education = mEtEducation.getText().toString().trim();
        // 学位
        String degree = mEtDegree.getText().toString().trim();
        //毕业院校
        String school = mEtGraduatedSchool.getText().toString().trim();
        //毕业时间
        String endDate = mEtGraduationTime.getText().toString().trim();
        //入学时间
        String startDate = mEtStartTime.getText().toString().trim();
        if (endDate.equals("未填写")) {
            endDate = "";
        }
        if (startDate.equals("未填写")) {
            startDate = "";
        }
        //专业
        String specialty = mEtMajor.getText().toString().trim();
        // Example: if the last fetch returned one record, its id goes to updateEducation. If the
        // fetch returned nothing, or no list was ever received, saveEducation creates a new
        // record.
        if (educationDatas != null && educationDatas.size() > 0) {
            String id = educationDatas.get(0).getId();
            mPresenter.updateEducation(id, school, endDate, startDate, education, specialty, degree, educationUrl, degreeUrl);
        } else {
            mPresenter.saveEducation(school, endDate, startDate, education, specialty, degree, educationUrl, degreeUrl);
        }
    }

    /**
     * Same update-or-save choice as education, based on bankCardDatas and its first entry's id.
     */
    private void submitBankCardInfo() {
        // 银行卡号
        String bankNo = mEtBankCardNumber.getText().toString().trim();
        //银行名称
        String bankName = mEtAccountBank.getText().toString().trim();
        if (bankCardDatas != null && bankCardDatas.size() > 0) {
            String id = bankCardDatas.get(0).getId();
            mPresenter.updateBank(id, bankNo, bankName);
        } else {
            mPresenter.saveBank(bankNo, bankName);
        }
    }

    @Override
    public void uploadSuccess(FileEntity fileEntity) {
        // Routes the returned URL by IdMethod: 1 fills educationUrl, 2 fills degreeUrl, and 0
        // leaves both unchanged.
        switch (IdMethod) {
            case 1:
                educationUrl = fileEntity.getUrl();
                break;
            case 2:
                degreeUrl = fileEntity.getUrl();
                break;
        }
    }

    @Override
    public void getPersonalUserInfoSuccess(UserEntity userEntity) {
        // Stores the fresh user under Constant.UserInfo and reads it back, so the panel shows
        // exactly what is cached. setBasicInfo then returns the pickers to read-only and stopView
        // clears progress.
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, userEntity);
        this.userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        setBasicInfo();
        mBasicInformationEdit.setText("编辑");
        stopView();
    }

    private void universalSuccess() {
        // Shared ending for every save and update: closes the loading dialog opened by the save
        // tap and shows a success toast.
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
    }

    @Override
    public void saveEducationSuccess(String result) {
        universalSuccess();
        mPresenter.getListEducation();
    }

    @Override
    public void saveBankSuccess(String result) {
        universalSuccess();
        mPresenter.getListBank();
    }

    @Override
    public void updateUserInfoSuccess(String result) {
        universalSuccess();
        // A basic-info update is followed by a fresh user fetch, whose callback refreshes both the
        // cache and the panel.
        mPresenter.getPersonalUserInfo();
    }

    @Override
    public void updateEducationSuccess(String result) {
        universalSuccess();
    }

    @Override
    public void updateBankSuccess(String result) {
        universalSuccess();
    }

    @Override
    public void getListEducationSuccess(List<PersonnelInfoEntity> listEducation) {
        // Stored even when null or empty, so submitEducationInfo then falls back to saveEducation.
        educationDatas = listEducation;
        if (listEducation != null && listEducation.size() > 0) {
            //学历
            mEtEducation.setText(!TextUtils.isEmpty(listEducation.get(0).getEducation()) ? listEducation.get(0).getEducation() : "");
            //学位
            mEtDegree.setText(!TextUtils.isEmpty(listEducation.get(0).getDegree()) ? listEducation.get(0).getDegree() : "");
            //毕业院校
            mEtGraduatedSchool.setText(!TextUtils.isEmpty(listEducation.get(0).getSchool()) ? listEducation.get(0).getSchool() : "");
            //入学时间
            mEtStartTime.setClickable(false);
            // Same placeholder and color rule as the join date in setBasicInfo.
            String startDate = "未填写";
            if (!TextUtils.isEmpty(listEducation.get(0).getStartDate())) {
                mEtStartTime.setTextColor(getResources().getColor(R.color.colorBlack3));
                startDate = listEducation.get(0).getStartDate();
            }
            mEtStartTime.setText(startDate);
            //毕业时间
            mEtGraduationTime.setClickable(false);
            String endDate = "未填写";
            if (!TextUtils.isEmpty(listEducation.get(0).getEndDate())) {
                mEtGraduationTime.setTextColor(getResources().getColor(R.color.colorBlack3));
                endDate = listEducation.get(0).getEndDate();
            }
            mEtGraduationTime.setText(endDate);
            // The pickers are read-only again, so the panel is back in view mode.
            mEducationInfoEdit.setText("编辑");
            //专业
            mEtMajor.setText(!TextUtils.isEmpty(listEducation.get(0).getSpecialty()) ? listEducation.get(0).getSpecialty() : "");
            //学历证书地址
            if (!TextUtils.isEmpty(listEducation.get(0).getCertificateFile())) {
                // A stored certificate is shown without its delete icon, and its URL is copied
                // into educationUrl so an unchanged save resends the same file.
                mEducationAdd.setVisibility(View.GONE);
                mIvEducation.setVisibility(View.VISIBLE);
                GlideUtil.loadRectImage(this, listEducation.get(0).getCertificateFile(), mIvEducation.getImg(), 5.0F);
                mIvEducation.hideDeleteImg();
                educationUrl = listEducation.get(0).getCertificateFile();
            } else {
                // With no stored file both the preview and the add button stay hidden; the add
                // button appears only through setEducationInfoFocusable.
                mEducationAdd.setVisibility(View.GONE);
                mIvEducation.setVisibility(View.GONE);
            }
            //学位证书地址
            if (!TextUtils.isEmpty(listEducation.get(0).getDegreeFile())) {
                mIvDegreeAdd.setVisibility(View.GONE);
                mIvDegree.setVisibility(View.VISIBLE);
                GlideUtil.loadRectImage(this, listEducation.get(0).getDegreeFile(), mIvDegree.getImg(), 5.0F);
                mIvDegree.hideDeleteImg();
                degreeUrl = listEducation.get(0).getDegreeFile();
            } else {
                mIvDegreeAdd.setVisibility(View.GONE);
                mIvDegree.setVisibility(View.GONE);
            }
        }
        // Continues to the bank list whether or not the education list had entries.
        mPresenter.getListBank();
    }

    @Override
    public void getListEducationFails(String message) {
        // A failed education fetch still requests the bank list, so the bank panel is filled
        // independently.
        mPresenter.getListBank();
    }

    @Override
    public void getListBankSuccess(List<PersonnelInfoEntity> listBank) {
        // Stored as received, like educationDatas, so a null or empty list leads to saveBank on
        // the next save.
        bankCardDatas = listBank;
        if (listBank != null && listBank.size() > 0) {
            // 银行卡号
            mEtBankCardNumber.setText(!TextUtils.isEmpty(listBank.get(0).getBankNo()) ? listBank.get(0).getBankNo() : "");
            //银行名称
            mEtAccountBank.setText(!TextUtils.isEmpty(listBank.get(0).getBankName()) ? listBank.get(0).getBankName() : "");
        }
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        // Shared failure path for presenter requests: clears the dialog, the load state and the
        // refresh.
        stopView();
    }

    private void stopView() {
        // Ends all three progress indicators. loadService is checked because it exists only for
        // verified users, and the refresh layout is checked before finishRefresh.
        LoadingDialog().dismiss();
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
        }
    }
}
