/*
 * Edits an existing part contract. It loads the contract detail for the id passed in the launching
 * intent and fills the form. The user can then change the contract type, the A-side signer, the
 * B-side company, the bidding party, the B-side signer, the template, the content, the
 * authorisation file and the settle items, and the screen posts the result as one JSON body. All
 * edits go into partContractEntity.contractInfo, which the save button reads back, so every picker
 * and result callback assumes detailSuccess has already set that entity. Lookup lists are fetched
 * through the presenter on first tap, cached in fields and guarded by per-list status ints; the
 * matching Success or Fail callback stores the data, updates the status, hides the spinner and
 * usually opens the picker dialog. Child screens answer through onActivityResult with request
 * codes 101 (file picked), 102 (edited content) and 1001 (amount from the work-point list).
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.di.component.DaggerEditPartContractComponent;
import com.drabeto.cloud.mvp.contract.EditPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.presenter.EditPartContractPresenter;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractSubjectDialogUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTemplateUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTypeUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChoosePartyBiddingDialogUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseUserDialogUtil;
import com.drabeto.cloud.mvp.ui.contract.view.SettleView;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * View side of the EditPartContractContract pair; every presenter call in this class sits behind a
 * null check on mPresenter.
 */
public class EditPartContractActivity extends CloudBaseActivity<EditPartContractPresenter>
        implements EditPartContractContract.View {

    private TextView tv_projectName;
    private TextView tv_subjectId;
    private TextView tv_contractName;
    private TextView tv_type;
    private TextView tv_signName;
    private TextView tv_subjectPhone;
    private TextView tv_partySubjectName;
    private TextView tv_partyBiddingName;
    private TextView tv_partyLegal;
    private TextView tv_partyPhone;
    private TextView tv_partyFileUrl;
    private TextView tv_signBName;
    private TextView tv_contractAmount;
    private TextView tv_contractContent;
    private TextView tv_contractSignDate;
    private TextView tv_balancePayRate;
    private TextView tv_contract_template;
    private ShowChooseContractTemplateUtil showChooseContractTemplateUtil;
    /**
     * Template last picked in the template dialog; it is passed back to the dialog as the current
     * choice and used as the content fallback when the editor is opened.
     */
    private ContractEntity selectedContractEntity;
    private ShowChooseContractTypeUtil showChooseContractTypeUtil;
    private ShowChooseContractSubjectDialogUtil showChooseContractSubjectDialogUtil;
    private ShowChooseUserDialogUtil showChooseUserDialogUtil;
    private ShowChooseUserDialogUtil showChooseYiFangUserDialogUtil;
    private RadioGroup rg_settle;
    private List<SettleView> settleViews;
    /**
     * Detail stored by detailSuccess and null until that callback runs, which is why handlers that
     * write into contractInfo check it first and show a toast.
     */
    private PartContractEntity partContractEntity;
    private ShowChoosePartyBiddingDialogUtil showChoosePartyBiddingDialogUtil;
    /**
     * Cached B-side companies from listAllSubject; replaced by an empty list when the server
     * returns null data.
     */
    private List<ContractSubjectEntity> mContractSubjects;
    /**
     * Cached bidding parties for the chosen company; cleared by reset() whenever a different
     * company is picked.
     */
    private List<ContractUserEntity> mPartyBindingEntitie;
    private ContractUserEntity mSelectedPartyBiddingEntity;
    /**
     * Cached B-side signers for the chosen company, fetched with the company id as subjectId and
     * cleared by reset().
     */
    private List<ContractUserEntity> mYifangUserEntities;
    /**
     * A-side signers, fetched by listUser() for the subject id held in MMKV.
     */
    private List<ContractUserEntity> contractJiaFangUserEntities;
    private ContractUserEntity mSelectedYiFangUser;
    /**
     * B-side company chosen in the subject dialog. The bidding-party and B-side signer taps refuse
     * to open until it is set, because both lists are queried by its id.
     */
    private ContractSubjectEntity selectedSubject;
    private List<ContractEntity> mContractEntities;
    /**
     * Contract text handed to and from EditContractActivity; it is seeded from the detail,
     * replaced by a chosen template and overwritten by the editor result.
     */
    private String contractContent;
    private CustomDatePicker startDatePicker;
    /**
     * Contract id from the launching intent; used for the detail request, as "id" in the save body
     * and as the extra handed to WorkPointListActivity.
     */
    private String infoId;
    /**
     * States for the lazily loaded lists below. INVALID means never requested or reset; LOADING
     * means a request is pending; LOAD_FAILED means the last request failed, so the next tap
     * retries; LOAD_SUCCESS means the cached list can be shown.
     */
    private final int STATUS_INVALID = -1;
    private final int STATUS_LOADING = 0;
    private final int STATUS_LOAD_FAILED = 1;
    private final int STATUS_LOAD_SUCCESS = 2;
    /**
     * One status per lazily loaded list. Each tap handler branches on it: fetch when invalid or
     * failed, open the dialog when loaded, otherwise toast that data is still loading.
     */
    private int loadingJiaFangUsersStatus = STATUS_INVALID;
    private int loadAllSubjectsStatus = STATUS_INVALID;
    private int loadPartyBiddingStatus = STATUS_INVALID;
    private int loaddYiFangUserStatus = STATUS_INVALID;
    private int loadTemplatesStatus = STATUS_INVALID;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditPartContractComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_part_contract;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // May be null when the intent carries no extra; it is passed on unchanged to the detail
        // request, WorkPointListActivity and the save body.
        infoId = getIntent().getStringExtra("infoId");


        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());
        TextView centerTitle = findViewById(R.id.top_tv_center_text);
        centerTitle.setText("合同详情");

        Button btn_save = findViewById(R.id.btn_save);
        LinearLayout rl_add_contract_list = findViewById(R.id.rl_add_contract_list);
        LinearLayout ll_partyFileUrl = findViewById(R.id.ll_partyFileUrl);
        rg_settle = findViewById(R.id.rg_settle);

        tv_projectName = findViewById(R.id.tv_projectName);
        tv_subjectId = findViewById(R.id.tv_subjectId);
        tv_contractName = findViewById(R.id.tv_contractName);
        tv_type = findViewById(R.id.tv_type);
        tv_signName = findViewById(R.id.tv_signName);
        tv_subjectPhone = findViewById(R.id.tv_subjectPhone);
        tv_partySubjectName = findViewById(R.id.tv_partySubjectName);
        tv_partyBiddingName = findViewById(R.id.tv_partyBiddingName);
        tv_partyLegal = findViewById(R.id.tv_partyLegal);
        tv_partyFileUrl = findViewById(R.id.tv_partyFileUrl);
        tv_signBName = findViewById(R.id.tv_signBName);
        tv_partyPhone = findViewById(R.id.tv_partyPhone);
        tv_contractAmount = findViewById(R.id.tv_contractAmount);
        tv_contractContent = findViewById(R.id.tv_contractContent);
        tv_contractSignDate = findViewById(R.id.tv_contractSignDate);
        tv_balancePayRate = findViewById(R.id.balancePayRate);
        tv_contract_template = findViewById(R.id.tv_contract_template);

        LinearLayout ll_edit_contract = findViewById(R.id.ll_edit_contract);

        // The four SettleView slots are kept in layout order, so detailSuccess fills them by index
        // and the save loop reads them back in the same order.
        settleViews = new ArrayList<>();
        SettleView settle0 = findViewById(R.id.settle0);
        SettleView settle1 = findViewById(R.id.settle1);
        SettleView settle2 = findViewById(R.id.settle2);
        SettleView settle3 = findViewById(R.id.settle3);

        settleViews.add(settle0);
        settleViews.add(settle1);
        settleViews.add(settle2);
        settleViews.add(settle3);

        // Each picker util gets a callback that writes the choice both to the screen and to
        // partContractEntity.contractInfo, so the save button needs no other source.
        showChooseContractTemplateUtil = new ShowChooseContractTemplateUtil(this,
                entity -> {
                    // Picking a template replaces the working contract text with the template's
                    // content, dropping earlier edits, and records the template id for the save
                    // body.
                    selectedContractEntity = entity;
                    tv_contract_template.setText(selectedContractEntity.getContractName());
                    contractContent = selectedContractEntity.getContractContent();
                    partContractEntity.contractInfo.contractTemplateId = selectedContractEntity.getId();
                });
        showChooseContractTypeUtil = new ShowChooseContractTypeUtil(this,
                (contractType, name) -> {
                    partContractEntity.contractInfo.contractType = contractType;
                    tv_type.setText(name);
                });
        showChooseUserDialogUtil = new ShowChooseUserDialogUtil(this,
                contractUserEntity -> {

                    // The A-side signer's id, label and phone go into signId, signName and
                    // subjectPhone; the save sends signId and subjectPhone from here.
                    partContractEntity.contractInfo.signId = contractUserEntity.getId();
                    partContractEntity.contractInfo.signName = contractUserEntity.getLabel();
                    partContractEntity.contractInfo.subjectPhone = contractUserEntity.getPhonenumber();
                    tv_signName.setText(contractUserEntity.getLabel());
                    tv_subjectPhone.setText(contractUserEntity.getPhonenumber());

                });
        showChooseYiFangUserDialogUtil = new ShowChooseUserDialogUtil(this,
                contractUserEntity -> {

                    // The B-side signer's phone overrides the legal person phone that was put into
                    // partyPhone when the company was chosen.
                    mSelectedYiFangUser = contractUserEntity;

                    tv_signBName.setText(mSelectedYiFangUser.getLabel());
                    tv_partyPhone.setText(mSelectedYiFangUser.getPhonenumber());

                    partContractEntity.contractInfo.partySignId = contractUserEntity.getId();
                    partContractEntity.contractInfo.signBName = contractUserEntity.getLabel();
                    partContractEntity.contractInfo.partyPhone = contractUserEntity.getPhonenumber();

                });

        showChooseContractSubjectDialogUtil = new ShowChooseContractSubjectDialogUtil(this,
                contractSubjectEntity -> {

                    // Choosing a company invalidates everything that depends on it: reset() clears
                    // the bidding party and the B-side signer, and the bidding list is refetched
                    // at once for the new id.
                    selectedSubject = contractSubjectEntity;

                    reset();

                    tv_partyLegal.setText(selectedSubject.getLegalPerson());
                    // reset() has just cleared mSelectedYiFangUser, so this branch always runs and
                    // the legal person's phone is shown.
                    if (mSelectedYiFangUser == null) {
                        tv_partyPhone.setText(selectedSubject.getLegalPersonPhone());
                    }

                    // Marked LOADING before the fetch, so queryPartyBiddingSuccess only caches the
                    // list and does not open the dialog unasked.
                    loadPartyBiddingStatus = STATUS_LOADING;
                    showLoading();
                    if (mPresenter != null) {
                        mPresenter.queryPartyBidding(selectedSubject.id);
                    }
                    tv_partySubjectName.setText(selectedSubject.getName());

                    partContractEntity.contractInfo.partySubjectId = selectedSubject.id;
                    partContractEntity.contractInfo.partySubjectName = selectedSubject.name;
                    partContractEntity.contractInfo.partyLegal = selectedSubject.legalPerson;
                    partContractEntity.contractInfo.partyPhone = selectedSubject.legalPersonPhone;

                    // The previous bidding party and B-side signer belonged to the old company, so
                    // they are blanked, and the save then leaves out partyBiddingName,
                    // partyBiddingId and partySignId.
                    partContractEntity.contractInfo.partyBiddingId = "";
                    partContractEntity.contractInfo.partySignId = "";
                    partContractEntity.contractInfo.partyBiddingName = "";

                });

        showChoosePartyBiddingDialogUtil = new ShowChoosePartyBiddingDialogUtil(this,
                partyBidingEntity -> {
                    // Kept as the dialog's current selection and copied into contractInfo for the
                    // save body.
                    mSelectedPartyBiddingEntity = partyBidingEntity;
                    tv_partyBiddingName.setText(mSelectedPartyBiddingEntity.getLabel());

                    partContractEntity.contractInfo.partyBiddingId = mSelectedPartyBiddingEntity.getId();
                    partContractEntity.contractInfo.partyBiddingName = mSelectedPartyBiddingEntity.getLabel();

                });

        // The type dialog receives the current contractType so it can mark the existing choice.
        tv_type.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
                return;
            }
            showChooseContractTypeUtil.showChooseContractTypeDialog(this, partContractEntity.contractInfo.contractType);
        });


        // A-side signer picker. The first tap, or a tap after a failure, fetches through
        // listUser(), whose success callback opens the dialog itself.
        tv_signName.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
                return;
            }

            if (loadingJiaFangUsersStatus == STATUS_LOAD_FAILED) {
                listUser();
                return;
            }
            if (loadingJiaFangUsersStatus == STATUS_LOAD_SUCCESS) {
                if (contractJiaFangUserEntities == null || contractJiaFangUserEntities.isEmpty()) {
                    Toast.makeText(this, "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is already cached here, so the dialog opens without a new request.
                showChooseUserDialogUtil.showChooseUserDialog(contractJiaFangUserEntities);
                return;
            }
            if (loadingJiaFangUsersStatus == STATUS_LOADING) {
                Toast.makeText(this, "loading data, please wait", Toast.LENGTH_SHORT).show();
                return;
            }
            if (loadingJiaFangUsersStatus == STATUS_INVALID) {
                listUser();
            }
        });

        // Companies are fetched once on the first tap and then reused; listAllSubjectSuccess opens
        // the dialog after the fetch.
        tv_partySubjectName.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
                return;
            }
            if (loadAllSubjectsStatus == STATUS_LOAD_FAILED || loadAllSubjectsStatus == STATUS_INVALID) {
                showLoading();
                if (mPresenter != null) {
                    loadAllSubjectsStatus = STATUS_LOADING;
                    mPresenter.listAllSubject();
                }
                return;
            }

            if (loadAllSubjectsStatus == STATUS_LOAD_SUCCESS) {
                if (mContractSubjects == null || mContractSubjects.isEmpty()) {
                    Toast.makeText(this, "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                showChooseContractSubjectDialogUtil.showChooseContractSubjectDialog(selectedSubject,
                        mContractSubjects);
                return;
            }
            Toast.makeText(this, "loading data, please wait", Toast.LENGTH_SHORT).show();
        });

        // Bidding parties depend on the chosen company. The list is usually already loading from
        // the subject callback, so a tap while LOADING only shows a toast.
        tv_partyBiddingName.setOnClickListener(v -> {
            if (selectedSubject == null) {
                Toast.makeText(v.getContext(), "前先选择乙方公司", Toast.LENGTH_SHORT).show();
                return;
            }

            // A retry from here leaves the status as it is; queryPartyBiddingSuccess opens the
            // dialog when it still reads FAILED.
            if (loadPartyBiddingStatus == STATUS_LOAD_FAILED || loadPartyBiddingStatus == STATUS_INVALID) {
                showLoading();
                if (mPresenter != null) {
                    mPresenter.queryPartyBidding(selectedSubject.id);
                }
                return;
            }
            if (loadPartyBiddingStatus == STATUS_LOAD_SUCCESS) {
                if (mPartyBindingEntitie == null || mPartyBindingEntitie.isEmpty()) {
                    Toast.makeText(this, "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                showChoosePartyBiddingDialogUtil.showChoosePartyBiddingDialog(mSelectedPartyBiddingEntity, mPartyBindingEntitie);
                return;
            }
            Toast.makeText(EditPartContractActivity.this, "loading data, please wait", Toast.LENGTH_SHORT).show();
        });

        tv_signBName.setOnClickListener(v -> {
            if (selectedSubject == null) {
                Toast.makeText(v.getContext(), "前先选择乙方公司", Toast.LENGTH_SHORT).show();
                return;
            }

            // Signers are listed per company, so the request carries the chosen company id as
            // subjectId.
            if (loaddYiFangUserStatus == STATUS_LOAD_FAILED || loaddYiFangUserStatus == STATUS_INVALID) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("subjectId", selectedSubject.id);

                showLoading();
                if (mPresenter != null) {
                    loaddYiFangUserStatus = STATUS_LOADING;
                    mPresenter.listYifangUserSelect(params);
                }
                return;
            }

            if (loaddYiFangUserStatus == STATUS_LOAD_SUCCESS) {
                if (mYifangUserEntities == null || mYifangUserEntities.isEmpty()) {
                    Toast.makeText(v.getContext(), "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                showChooseYiFangUserDialogUtil.showChooseUserDialog(mYifangUserEntities);
                return;
            }
            Toast.makeText(this, "loading data, please wait", Toast.LENGTH_SHORT).show();

        });

        // Both the row and the label can start an upload; the label instead opens the stored file
        // in the web view once a URL exists.
        ll_partyFileUrl.setOnClickListener(v -> {
            uploadBook();
        });
        tv_partyFileUrl.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(EditPartContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
                return;
            }
            String partyFileUrl = partContractEntity.contractInfo.partyFileUrl;
            if (partyFileUrl == null || "".equals(partyFileUrl)) {
                uploadBook();
                return;
            }
            // Shows the uploaded authorisation file by its URL inside the app's web activity.
            Intent intent = new Intent(this, VertexCloundWebActivity.class);
            intent.putExtra("webUrl", partyFileUrl);
            intent.putExtra("isWork", true);
            intent.putExtra("webTitle", "授权书");
            startActivity(intent);
        });

        // Templates are fetched once; LOADING is set before the request, so repeated taps while
        // waiting only show a toast.
        tv_contract_template.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(EditPartContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            } else {
                if (loadTemplatesStatus == STATUS_LOAD_FAILED || loadTemplatesStatus == STATUS_INVALID) {
                    showLoading();
                    loadTemplatesStatus = STATUS_LOADING;
                    if (mPresenter != null) {
                        mPresenter.listSubjectTemplate();
                    }
                    return;
                }
                if (loadTemplatesStatus == STATUS_LOAD_SUCCESS) {
                    if (mContractEntities == null || mContractEntities.isEmpty()) {
                        Toast.makeText(EditPartContractActivity.this, "no data", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showChooseContractTemplateUtil.showChooseContractTemplate(selectedContractEntity, mContractEntities);
                    return;
                }
                Toast.makeText(this, "loading data, please wait", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the contract text editor with the working text, falling back to the chosen
        // template's content when no text exists yet; the edited text returns under request code
        // 102.
        ll_edit_contract.setOnClickListener(v -> {

            if (contractContent == null || TextUtils.equals(contractContent, "")) {
                if (selectedContractEntity != null) {
                    contractContent = selectedContractEntity.getContractContent();
                }
            }

            Intent intent = new Intent();
            intent.setClass(EditPartContractActivity.this, EditContractActivity.class);
            intent.putExtra("content", contractContent);
            startActivityForResult(intent, 102);
        });

        // The date picker is bound to the sign-date label, and the save reads the date back from
        // that label's text.
        startDatePicker = InitDatePicker.initDatePicker(this, tv_contractSignDate);
        tv_contractSignDate.setOnClickListener(v -> {
            startDatePicker.show(System.currentTimeMillis());
        });

        // The work-point list gets the contract id and returns a total under request code 1001,
        // which onActivityResult shows as the amount.
        rl_add_contract_list.setOnClickListener(v -> {

            Intent intent = new Intent(this, WorkPointListActivity.class);
            intent.putExtra("infoId", infoId);
            startActivityForResult(intent, 1001);

        });

        // Builds the update body from contractInfo and a few views, then sends it through
        // modifyInfoAndSettle; modifyInfoAndSettleSuccess closes the screen.
        btn_save.setOnClickListener(v -> {
            if (partContractEntity == null) {
                Toast.makeText(EditPartContractActivity.this, "", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", infoId);

            // Every picker and result callback has written into this object, so it is the source
            // for most fields below.
            PartContractEntity.ContractInfo contractInfo = partContractEntity.contractInfo;
            jsonObject.addProperty("subjectPhone", contractInfo.subjectPhone);


            // The name is read from the view, not from contractInfo, and an empty name stops the
            // save before any request is made.
            String contractName = tv_contractName.getText().toString();
            if ("".equals(contractName)) {
                Toast.makeText(EditPartContractActivity.this, "合同名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            jsonObject.addProperty("contractName", contractName);
            // The "type" field is always sent as "1".
            jsonObject.addProperty("type", "1");

            // contractType may hold a display label or a code. A known label maps to its code 1 to
            // 4, for example "租赁合同" becomes "2", and any other value is sent unchanged.
            String contractType = "1";
            String type = StringUtil.getString(contractInfo.contractType);
            switch (type) {
                case "劳务合同":
                    contractType = "1";
                    break;
                case "租赁合同":
                    contractType = "2";
                    break;
                case "材料合同":
                    contractType = "3";
                    break;
                case "其他合同":
                    contractType = "4";
                    break;
                default:
                    contractType = contractInfo.contractType;
                    break;
            }

            jsonObject.addProperty("contractType", contractType);


            // The radio choice maps to 1 for rb_settle_one and to 2 for anything else, mirroring
            // detailSuccess, which checks rb_settle_one only for settleType 1.
            int settleType = rg_settle.getCheckedRadioButtonId() == R.id.rb_settle_one ? 1 : 2;
            jsonObject.addProperty("settleType", settleType);

            jsonObject.addProperty("partySubjectId", contractInfo.partySubjectId);
            jsonObject.addProperty("partySubjectName", contractInfo.partySubjectName);

            jsonObject.addProperty("partyLegal", contractInfo.partyLegal);
            jsonObject.addProperty("partyPhone", contractInfo.partyPhone);


            // The optional names and ids below are added only when non-empty, so an unset value is
            // left out of the body rather than sent as an empty string.
            String partyBiddingName = contractInfo.partyBiddingName;
            if (partyBiddingName != null && !"".equals(partyBiddingName)) {
                jsonObject.addProperty("partyBiddingName", partyBiddingName);
                jsonObject.addProperty("partyBiddingId", contractInfo.partyBiddingId);
            }

            String partyFileUrl = contractInfo.partyFileUrl;
            if (partyFileUrl != null && !"".equals(partyFileUrl)) {
                jsonObject.addProperty("partyFileUrl", partyFileUrl);
            }

            String signId = contractInfo.signId;
            if (signId != null && !"".equals(signId)) {
                jsonObject.addProperty("signId", signId);
            }

            String partySignId = contractInfo.partySignId;
            if (partySignId != null && !"".equals(partySignId)) {
                jsonObject.addProperty("partySignId", partySignId);
            }

            String contractTemplateId = contractInfo.contractTemplateId;
            if (contractTemplateId != null && !"".equals(contractTemplateId)) {
                jsonObject.addProperty("contractTemplateId", contractTemplateId);
            }

            // The rate is parsed from the view text, and only a value from 0 to 100 is added. For
            // example, 30 is sent as "30", while 120 shows a toast, leaves the key out, and the
            // request is still sent.
            String balancePayRateString = tv_balancePayRate.getText().toString();
            float balancePayRate;
            try {
                balancePayRate = Float.parseFloat(balancePayRateString);
            } catch (NumberFormatException e) {
                balancePayRate = -1;
            }
            if (balancePayRate < 0 || balancePayRate > 100) {
                Toast.makeText(this, "财务支付比重只能位于0到100之间", Toast.LENGTH_SHORT).show();
            } else {
                jsonObject.addProperty("balancePayRate", balancePayRateString);
            }

            jsonObject.addProperty("contractSignDate", tv_contractSignDate.getText().toString());
            jsonObject.addProperty("contractContent", contractInfo.contractContent);
            jsonObject.addProperty("contractAmount", contractInfo.contractAmount);


            // Each non-null SettleView with a non-null entity adds one item in slot order; empty
            // slots are skipped, so the array can hold fewer than four items.
            if (settleViews != null) {
                JsonArray array = new JsonArray();
                for (SettleView sv : settleViews) {
                    if (sv == null) {
                        continue;
                    }
                    SettleEntity settleEntity = sv.getSettleEntity();
                    if (settleEntity == null) {
                        continue;
                    }
                    JsonObject tempObj = new JsonObject();
                    tempObj.addProperty("settleName", settleEntity.settleName);
                    tempObj.addProperty("withdrawRate", settleEntity.withdrawRate);
                    tempObj.addProperty("withdrawType", settleEntity.withdrawType);

                    array.add(tempObj);

                }
                jsonObject.add("contractSettleItemList", array);

            }


            // The JSON text is sent as the raw request body with the UTF-8 JSON media type parsed
            // above.
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());


            showLoading();
            if (mPresenter != null) {
                mPresenter.modifyInfoAndSettle(requestBody);
            }
        });


        // The detail is requested only after every listener exists, so its callback fills views
        // that are already wired.
        if (mPresenter != null) {
            mPresenter.detail(infoId);
            showLoading();
        }
    }

    /**
     * Loads A-side signers for the subject id stored in MMKV under Constant.SubjectId, with an
     * empty string as the default. The result comes back through listUserSelectSuccess or
     * listUserSelectFail.
     */
    public void listUser() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));

        if (mPresenter != null) {
            loadingJiaFangUsersStatus = STATUS_LOADING;
            mPresenter.listUserSelect(params);
        }
        showLoading();
    }

    /**
     * Request code checked in onRequestPermissionsResult; the file picker itself always uses 101.
     */
    private final int FILE_REQ_CODE = 100;

    /**
     * Starts choosing an authorisation file. With no file yet, it asks for storage read permission
     * and opens the picker; otherwise it first asks the user to confirm replacing the existing
     * file. It does nothing while the detail or its contractInfo is missing.
     */
    private void uploadBook() {
        if (partContractEntity != null) {
            PartContractEntity.ContractInfo contractInfo = partContractEntity.contractInfo;
            if (contractInfo != null) {

                String partyFileUrl = contractInfo.partyFileUrl;
                if (partyFileUrl == null || "".equals(partyFileUrl)) {
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Document picker limited by EXTRA_MIME_TYPES to Word and PDF
                                    // files, one at a time; the pick returns under request code
                                    // 101.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*"); //设置类型，我这里是任意类型，任意后缀的可以这样写。
                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    // 设置类型
                                    String[] mimeTypes = {
                                            "application/msword",
                                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                            "application/pdf"
                                    };
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                                    startActivityForResult(intent, 101);
                                }
                            }, new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE
                    );
                    return;
                }


                // A file already exists, so the same permission and picker flow runs only after
                // the user confirms re-uploading.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("已经上传了授权书，需要重新上传吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*"); //设置类型，我这里是任意类型，任意后缀的可以这样写。
                                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            // 设置类型
                                            String[] mimeTypes = {
                                                    "application/msword",
                                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                                    "application/pdf"
                                            };
                                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                                            startActivityForResult(intent, 101);
                                        }
                                    }, new PermissionUtil.PermissionDenyCallback() {
                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showShort("权限获取失败");
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE
                            );
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FILE_REQ_CODE) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*"); //设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // 设置类型
            String[] mimeTypes = {
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101) {// 上传
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    // Resolves the content URI to a file path for the presenter's upload. If this
                    // throws, the error is only logged, and no spinner appears because showLoading
                    // comes after it.
                    String path = FileUtils.getRealPath(this, uri);

                    showLoading();
                    if (mPresenter != null) {
                        mPresenter.uploadImag(path);
                    }

                } catch (Exception e) {
                    Timber.i("文件选择错误-%s", e.toString());
                }
            }
        } else if (requestCode == 102) {
            if (data != null) {
                // The edited text replaces both the working copy and contractInfo.contractContent,
                // which the save sends.
                contractContent = data.getStringExtra("content");
                tv_contractContent.setText("已编辑");
                if (partContractEntity != null) {
                    partContractEntity.contractInfo.contractContent = contractContent;
                }
            }
        } else if (requestCode == 1001) {
            if (data != null) {
                // The total defaults to 0.0 when the extra is missing; String.format with %s
                // prints the float, so 1500 becomes "1500.0".
                float money = data.getFloatExtra("money", 0.00f);

                tv_contractAmount.setText(String.format("%s", money));
                if (partContractEntity != null) {
                    partContractEntity.contractInfo.contractAmount = money;
                }
            }
        }
    }

    @Override
    public void detailSuccess(CloudApiResult<PartContractEntity> result) {
        hideLoading();

        partContractEntity = result.getData();

        PartContractEntity.ContractInfo info = partContractEntity.contractInfo;

        tv_projectName.setText(info.projectName);
        tv_subjectId.setText(info.subjectName);
        tv_contractName.setText(info.contractName);

        // Maps the stored codes 1 to 4 to their display labels, which the save maps back to codes;
        // an unknown value is shown as it is.
        String type = StringUtil.getString(info.contractType);
        switch (type) {
            case "1":
                tv_type.setText("劳务合同");
                break;
            case "2":
                tv_type.setText("租赁合同");
                break;
            case "3":
                tv_type.setText("材料合同");
                break;
            case "4":
                tv_type.setText("其他合同");
                break;
            default:
                tv_type.setText(StringUtil.getString(info.contractType));
                break;
        }


        tv_signName.setText(info.signName);
        tv_subjectPhone.setText(info.subjectPhone);


        rg_settle.check(info.settleType== 1 ? R.id.rb_settle_one : R.id.rb_settle_two);
        tv_partySubjectName.setText(info.partySubjectName);
        tv_partyBiddingName.setText(info.partyBiddingName);
        tv_partyLegal.setText(info.partyLegal);

        String partyFileUrl = info.partyFileUrl;
        if (partyFileUrl == null || "".equals(partyFileUrl)) {
            tv_partyFileUrl.setText("未添加授权书");
        } else {
            tv_partyFileUrl.setText("查看授权书");
        }

        tv_signBName.setText(info.signBName);
        tv_partyPhone.setText(info.partyPhone);

        // The ".00" pattern always prints two decimals and no leading integer zero: 1234.5 becomes
        // "1234.50" and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat(".00");
        String money = df.format(info.contractAmount);

        tv_contractAmount.setText(money);

        contractContent = info.contractContent;
        // The content label reads as edited once the detail is loaded, whatever the stored text
        // is.
        tv_contractContent.setText("已编辑");
        tv_contractSignDate.setText(info.contractSignDate);

        tv_balancePayRate.setText(String.valueOf(info.balancePayRate));

        // Saved settle items fill the views by index only when they all fit. With four views,
        // three items fill settle0 to settle2, while five items fill none.
        List<SettleEntity> settleItemList = partContractEntity.settleItemList;
        if (settleItemList.size() <= settleViews.size()) {

            for (int i = 0; i < settleItemList.size(); i++) {
                SettleView settleView = settleViews.get(i);
                SettleEntity entity = settleItemList.get(i);
                settleView.setSettle(entity);

            }
        }


    }

    @Override
    public void detailFailed() {
        hideLoading();
    }

    @Override
    public void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result) {
        loadingJiaFangUsersStatus = STATUS_LOAD_SUCCESS;

        hideLoading();
        contractJiaFangUserEntities = result.getData();
        if (contractJiaFangUserEntities == null || contractJiaFangUserEntities.isEmpty()) {
            Toast.makeText(this, "no data", Toast.LENGTH_SHORT).show();
            return;
        }
        showChooseUserDialogUtil.showChooseUserDialog(contractJiaFangUserEntities);
    }

    @Override
    public void listUserSelectFail() {
        // Only the state is recorded; the next tap on the signer label retries the request.
        loadingJiaFangUsersStatus = STATUS_LOAD_FAILED;

        hideLoading();
    }

    @Override
    public void listYifangUserSelectSuccess(CloudApiListResult<ContractUserEntity> result) {
        hideLoading();
        loaddYiFangUserStatus = STATUS_LOAD_SUCCESS;

        List<ContractUserEntity> data = result.getData();
        if (data == null) {
            mYifangUserEntities = new ArrayList<>();
        } else {
            mYifangUserEntities = data;
        }

        if (mYifangUserEntities.isEmpty()) {
            Toast.makeText(this, "no data", Toast.LENGTH_SHORT).show();
            return;
        }
        showChooseYiFangUserDialogUtil.showChooseUserDialog(mYifangUserEntities);
    }

    @Override
    public void listYifangUserSelectFail() {
        hideLoading();
        loaddYiFangUserStatus = STATUS_LOAD_FAILED;
    }

    @Override
    public void listAllSubjectSuccess(CloudApiListResult<ContractSubjectEntity> result) {
        hideLoading();
        loadAllSubjectsStatus = STATUS_LOAD_SUCCESS;

        List<ContractSubjectEntity> data = result.getData();
        if (data == null) {
            mContractSubjects = new ArrayList<>();
        } else {
            mContractSubjects = data;
        }

        showChooseContractSubjectDialogUtil.showChooseContractSubjectDialog(selectedSubject, mContractSubjects);
    }

    @Override
    public void listAllSubjectFailed() {
        // Failure only records the state, so the next tap on the company label fetches again.
        loadAllSubjectsStatus = STATUS_LOAD_FAILED;
        hideLoading();
    }

    @Override
    public void uploadSuccess(FileEntity entity) {
        hideLoading();
        partContractEntity.contractInfo.partyFileUrl = entity.getUrl();
        tv_partyFileUrl.setText("查看授权书");
    }

    @Override
    public void uploadFailed() {
        hideLoading();
        Toast.makeText(this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryPartyBiddingSuccess(CloudApiListResult<ContractUserEntity> result) {
        hideLoading();
        List<ContractUserEntity> data = result.getData();
        if (data == null) {
            mPartyBindingEntitie = new ArrayList<>();
        } else {
            mPartyBindingEntitie = data;
        }
        if (loadPartyBiddingStatus == STATUS_LOAD_FAILED) {
            showChoosePartyBiddingDialogUtil.showChoosePartyBiddingDialog(mSelectedPartyBiddingEntity, mPartyBindingEntitie);
        }
        loadPartyBiddingStatus = STATUS_LOAD_SUCCESS;
    }

    @Override
    public void queryPartyBiddingFail() {
        hideLoading();
        loadPartyBiddingStatus = STATUS_LOAD_FAILED;
    }

    @Override
    public void listSubjectTemplateSuccess(CloudApiListResult<ContractEntity> result) {
        loadTemplatesStatus = STATUS_LOAD_SUCCESS;
        mContractEntities = result.getData();

        hideLoading();
        showChooseContractTemplateUtil.showChooseContractTemplate(selectedContractEntity, mContractEntities);
    }

    @Override
    public void listSubjectTemplateFailed() {
        hideLoading();
        // Failure resets the state so the next tap on the template label fetches again.
        loadTemplatesStatus = STATUS_LOAD_FAILED;
    }

    @Override
    public void getSettleByInfoIdSuccess(CloudApiListResult<SettleEntity> result) {

    }

    @Override
    public void getSettleByInfoIdFailed() {

    }

    @Override
    public void modifyInfoAndSettleSuccess(CloudApiResult result) {
        hideLoading();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void modifyInfoAndSettleFailed() {
        hideLoading();
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
    }
    /**
     * Clears the B-side bidding party, the B-side signer, their cached lists and the shown phone,
     * and sets both statuses back to INVALID so the next tap fetches for the new company.
     */
    public void reset() {
        mYifangUserEntities = null;
        mPartyBindingEntitie = null;
        tv_partyBiddingName.setText("请选择");
        tv_signBName.setText("请选择");
        mSelectedPartyBiddingEntity = null;
        mSelectedYiFangUser = null;
        tv_partyPhone.setText("");

        loaddYiFangUserStatus = STATUS_INVALID;
        loadPartyBiddingStatus = STATUS_INVALID;
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
