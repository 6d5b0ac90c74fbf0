/*
 * Loads one owner contract by the "infoId" intent extra, shows it in editable form, and sends the
 * edited contract back to the server as a JSON body. initData binds the views and click handlers
 * and asks the presenter for the detail. detailedOwnerSuccess then fills the shared entity field,
 * which every later handler reads or writes, so most actions only show a toast until it has
 * arrived. Choice dialogs, the content editor, the work-point list and the file chooser report
 * back through callbacks and onActivityResult, which update entity or the views. Save reads the
 * edit boxes, checks four required fields, builds the request and closes the screen once the
 * presenter reports success.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.di.component.DaggerEditOwnerContractComponent;
import com.drabeto.cloud.mvp.contract.EditOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.presenter.EditOwnerContractPresenter;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTypeUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseUserDialogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Implements the view side of EditOwnerContractContract; the presenter calls back into the success
 * and failure methods below, and each of them calls hideLoading to end the spinner started before
 * the request.
 */
public class EditOwnerContractActivity extends CloudBaseActivity<EditOwnerContractPresenter> implements EditOwnerContractContract.View {

    /**
     * Null until detailedOwnerSuccess gets data; dialogs, the content editor and uploads write
     * type, signer, content and attachment into it, and save reads those values from here, while
     * names, phone, amount and date come from the views.
     */
    private ContractOwnerEntity entity;
    private ShowChooseContractTypeUtil showChooseContractTypeUtil;
    private ShowChooseUserDialogUtil showChooseUserDialogUtil;
    /**
     * Cached result of the last successful user-list request, reused on later taps without another
     * request while the status below is STATUS_LOAD_SUCCESS.
     */
    private List<ContractUserEntity> contractJiaFangUserEntities;
    private RadioGroup rg_signType;
    private CustomDatePicker startDatePicker;
    private String infoId;
    private TextView tvProjectName, tv_subjectId;
    private TextView tv_contractSignDate;
    private TextView tv_type;
    private EditText tv_ownerName, tv_ownerLegal, tv_ownerConnectPhone, tv_ownerConnectName;
    private EditText tvContractName;
    private TextView tv_signName, tv_subjectPhone;
    private TextView tv_contract_content;
    private TextView tv_amount_money;
    /**
     * The four status values form a small state machine for the user list: INVALID at start,
     * LOADING set in listUser, and SUCCESS or FAILED set by the presenter callbacks; both INVALID
     * and FAILED make the next tap fetch again.
     */
    private final int STATUS_INVALID = -1;
    private final int STATUS_LOADING = 0;
    private final int STATUS_LOAD_FAILED = 1;
    private final int STATUS_LOAD_SUCCESS = 2;
    private int loadingJiaFangUsersStatus = STATUS_INVALID;
    /**
     * Request code for the storage permission request only; the chooser, editor and work-point
     * screens use 101, 102 and 1001 as their activity result codes.
     */
    private final int FILE_REQ_CODE = 100;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects the
        // presenter into it.
        DaggerEditOwnerContractComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_owner_contract;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same id is used both to load the contract detail and as the extra passed to the
        // work-point list.
        infoId = getIntent().getStringExtra("infoId");
        ImageView top_iv_left_img = findViewById(R.id.top_iv_left_img);
        top_iv_left_img.setOnClickListener(v -> finish());
        TextView top_tv_center_text = findViewById(R.id.top_tv_center_text);
        top_tv_center_text.setText("合同详情");
        tvProjectName = findViewById(R.id.tv_projectName);
        tv_subjectId = findViewById(R.id.tv_subjectId);
        tvContractName = findViewById(R.id.tv_contractName);
        tv_type = findViewById(R.id.tv_type);
        tv_signName = findViewById(R.id.tv_signName);
        tv_ownerName = findViewById(R.id.tv_ownerName);
        tv_ownerLegal = findViewById(R.id.tv_ownerLegal);
        tv_ownerConnectName = findViewById(R.id.tv_ownerConnectName);
        tv_ownerConnectPhone = findViewById(R.id.tv_ownerConnectPhone);
        tv_subjectPhone = findViewById(R.id.tv_subjectPhone);
        tv_amount_money = findViewById(R.id.tv_amount_money);
        tv_contractSignDate = findViewById(R.id.tv_contractSignDate);
        tv_contract_content = findViewById(R.id.tv_contract_content);
        LinearLayout rl_add_contract_list = findViewById(R.id.rl_add_contract_list);
        rg_signType = findViewById(R.id.rg_signType);
        // The dialog result is stored as-is in entity.contractType; save later turns the four
        // known labels into codes "1" to "4" and passes any other value through unchanged.
        showChooseContractTypeUtil = new ShowChooseContractTypeUtil(this, (type, name) -> {
            entity.contractType = type;
            tv_type.setText(name);
        });
        // The chosen user overwrites signer id, name and phone on entity; of these only signId is
        // sent on save, while name and phone are just shown.
        showChooseUserDialogUtil = new ShowChooseUserDialogUtil(this, contractUserEntity -> {
            entity.signId = contractUserEntity.getId();
            entity.signName = contractUserEntity.getLabel();
            entity.subjectPhone = contractUserEntity.getPhonenumber();
            tv_signName.setText(contractUserEntity.getLabel());
            tv_subjectPhone.setText(contractUserEntity.getPhonenumber());
        });
        Button btn_save = findViewById(R.id.btn_save);
        // The detail is requested once per screen start; the loading indicator shown next is
        // hidden by detailedOwnerSuccess or detailedOwnerFailed.
        if (mPresenter != null) {
            mPresenter.detailedOwner(infoId);
        }
        showLoading();
        tv_type.setOnClickListener(view -> {
            if (entity != null) {
                showChooseContractTypeUtil.showChooseContractTypeDialog(EditOwnerContractActivity.this, entity.contractType);
            } else {
                Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            }
        });
        // Signer taps follow the status field: INVALID or FAILED starts a fetch, LOADING only asks
        // the user to wait, and SUCCESS reuses the cached list or reports that it is empty.
        tv_signName.setOnClickListener(view -> {
            if (entity == null) {
                Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            } else {
                if (loadingJiaFangUsersStatus == STATUS_LOAD_FAILED) {
                    listUser();
                } else if (loadingJiaFangUsersStatus == STATUS_LOAD_SUCCESS) {
                    if (contractJiaFangUserEntities == null || contractJiaFangUserEntities.isEmpty()) {
                        Toast.makeText(EditOwnerContractActivity.this, "no data", Toast.LENGTH_SHORT).show();
                    } else {
                        showChooseUserDialogUtil.showChooseUserDialog(contractJiaFangUserEntities);
                    }
                } else if (loadingJiaFangUsersStatus == STATUS_LOADING) {
                    Toast.makeText(EditOwnerContractActivity.this, "loading data, please wait", Toast.LENGTH_SHORT).show();
                } else if (loadingJiaFangUsersStatus == STATUS_INVALID) {
                    listUser();
                }
            }
        });
        // The picker is handed the date view, and the text of that view is what save sends as
        // contractSignDate; it opens at the current time, not at the stored date.
        startDatePicker = InitDatePicker.initDatePicker(this, tv_contractSignDate);
        tv_contractSignDate.setOnClickListener(v -> {
            startDatePicker.show(System.currentTimeMillis());
        });

        tv_contract_content.setOnClickListener(view -> {
            if (entity == null) {
                Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            } else {
                // The checked radio button picks the action: file signing goes to the attachment
                // upload flow, anything else opens EditContractActivity with the current content
                // and waits for result 102.
                if (rg_signType.getCheckedRadioButtonId() == R.id.rb_signType_file) {
                    tv_contract_content.setText("点击上传附件");
                    if (entity == null) {
                        Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
                    } else {
                        uploadBook();
                    }
                } else {
                    tv_contract_content.setText("点击编辑合同");
                    Intent editContractIntent = new Intent();
                    editContractIntent.setClass(EditOwnerContractActivity.this, EditContractActivity.class);
                    editContractIntent.putExtra("content", entity.contractContent);
                    startActivityForResult(editContractIntent, 102);
                }
            }
        });
        // Only relabels the content view when the sign type changes; neither the stored content
        // nor the attachment URL is cleared, so both survive switching back and forth.
        rg_signType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_signType_file) {
                if (entity != null && entity.ownerAttrUrl != null && !"".equals(entity.ownerAttrUrl)) {
                    tv_contract_content.setText("已添加附件，点击可修改");
                } else {
                    tv_contract_content.setText("点击上传附件");
                }
            } else {
                if (entity != null && entity.contractContent != null && !"".equals(entity.contractContent)) {
                    tv_contract_content.setText("已添加合同，点击可编辑");
                } else {
                    tv_contract_content.setText("点击编辑合同");
                }
            }
        });
        // The work-point list returns a total under "money" with result code 1001, which replaces
        // the amount text.
        rl_add_contract_list.setOnClickListener(v -> {
            if (entity == null) {
                Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            } else {
                Intent workPointsIntent = new Intent(this, WorkPointListActivity.class);
                workPointsIntent.putExtra("infoId", infoId);
                startActivityForResult(workPointsIntent, 1001);
            }
        });
        // Save is guarded by entity because id, project, subject, type, signer, content and
        // attachment are all read from it rather than from the views.
        btn_save.setOnClickListener(v -> {
            if (entity == null) {
                Toast.makeText(EditOwnerContractActivity.this, "请先获取合同详情", Toast.LENGTH_SHORT).show();
            } else {
                // JSON media type for the request body built below.
                MediaType type = MediaType.parse("application/json; charset=UTF-8");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", entity.id);
                jsonObject.addProperty("projectId", entity.projectId);
                jsonObject.addProperty("projectName", entity.projectName);
                jsonObject.addProperty("subjectId", entity.subjectId);
                jsonObject.addProperty("subjectName", entity.subjectName);
                String contractName = tvContractName.getText().toString();
                // Each required field returns before any request is made, so at most one error
                // toast appears per tap and nothing is sent until all four are filled.
                if ("".equals(contractName)) {
                    Toast.makeText(EditOwnerContractActivity.this, "合同名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    jsonObject.addProperty("contractName", contractName);
                }
                // The contract kind sent is always 2 on this screen, whatever the loaded entity
                // holds.
                jsonObject.addProperty("type", 2);
                String contractType = "";
                // Label-to-code mapping, the reverse of the one in detailedOwnerSuccess: for
                // example "租赁合同" becomes "2", while a value already stored as code "2" falls to
                // default and is sent as "2".
                switch (StringUtil.getString(entity.contractType)) {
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
                        contractType = entity.contractType;
                        break;
                }
                jsonObject.addProperty("contractType", contractType);
                jsonObject.addProperty("signId", entity.signId);
                String ownerName = tv_ownerName.getText().toString();
                if ("".equals(ownerName)) {
                    Toast.makeText(EditOwnerContractActivity.this, "合同业主名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    jsonObject.addProperty("ownerName", ownerName);
                }
                String ownerLegal = tv_ownerLegal.getText().toString();
                if ("".equals(ownerLegal)) {
                    Toast.makeText(EditOwnerContractActivity.this, "公司法人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    jsonObject.addProperty("ownerLegal", ownerLegal);
                }
                String ownerConnectName = tv_ownerConnectName.getText().toString();
                if ("".equals(ownerConnectName)) {
                    Toast.makeText(EditOwnerContractActivity.this, "联系人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    jsonObject.addProperty("ownerConnectName", ownerConnectName);
                }
                // Phone and amount are sent without checks, so empty strings are allowed here.
                String ownerConnectPhone = tv_ownerConnectPhone.getText().toString();
                jsonObject.addProperty("ownerConnectPhone", ownerConnectPhone);
                String amountMoney = tv_amount_money.getText().toString();
                jsonObject.addProperty("contractAmount", amountMoney);
                // Only one of contractContent or ownerAttrUrl is sent, matching the sign type; if
                // neither button is checked, signType is left out of the body.
                int id = rg_signType.getCheckedRadioButtonId();
                if (id == R.id.rb_signType_online) {
                    jsonObject.addProperty("signType", 0);
                    jsonObject.addProperty("contractContent", entity.contractContent);
                } else if (id == R.id.rb_signType_file) {
                    jsonObject.addProperty("signType", 1);
                    jsonObject.addProperty("ownerAttrUrl", entity.ownerAttrUrl);
                }
                String date = tv_contractSignDate.getText().toString();
                jsonObject.addProperty("contractSignDate", date);
                RequestBody requestBody = RequestBody.create(type, jsonObject.toString());
                // The presenter reports back through modifyOwnerSuccess or modifyOwnerFailed, both
                // of which hide this loading indicator.
                mPresenter.modifyOwner(requestBody);
                showLoading();
            }
        });
    }

    /**
     * The subject id comes from the value stored under Constant.SubjectId, not from
     * entity.subjectId; the status becomes LOADING only when a presenter exists to send the
     * request.
     */
    public void listUser() {
        HashMap<String, Object> params = new HashMap<>();
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        params.put("subjectId", subjectId);
        if (mPresenter != null) {
            loadingJiaFangUsersStatus = STATUS_LOADING;
            mPresenter.listUserSelect(params);
        }
        showLoading();
    }

    /**
     * Both paths request READ_EXTERNAL_STORAGE with FILE_REQ_CODE, and the file chooser itself is
     * opened from onRequestPermissionsResult; an existing attachment only adds a confirmation
     * dialog in front.
     */
    private void uploadBook() {
        if (entity != null) {
            if (entity.ownerAttrUrl != null && !"".equals(entity.ownerAttrUrl)) {
                // 如果之前上次过了授权书，提示一下是否需要重新上传
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("已经上传了授权书，需要重新上传吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            String[] per = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                            EditOwnerContractActivity.this.requestPermissions(per, FILE_REQ_CODE);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
            } else {
                String[] per = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                EditOwnerContractActivity.this.requestPermissions(per, FILE_REQ_CODE);
            }
        }
    }

    /**
     * Stores the result in entity, which unlocks every guarded action, then copies its fields into
     * the views.
     */
    @Override
    public void detailedOwnerSuccess(@NonNull CloudApiResult<ContractOwnerEntity> result) {
        hideLoading();
        entity = result.getData();
        if (entity != null) {
            tvProjectName.setText(entity.projectName);
            tv_subjectId.setText(entity.subjectName);
            tvContractName.setText(entity.contractName);
            tv_ownerLegal.setText(entity.ownerLegal);
            tv_ownerName.setText(entity.ownerName);
            tv_ownerConnectPhone.setText(entity.ownerConnectPhone);
            tv_ownerConnectName.setText(entity.ownerConnectName);
            tv_signName.setText(entity.signName);
            tv_subjectPhone.setText(entity.subjectPhone);
            // Maps codes "1" to "4" to their labels for display only; entity.contractType keeps
            // the code, and any other value is shown as-is.
            switch (StringUtil.getString(entity.contractType)) {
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
                    tv_type.setText(StringUtil.getString(entity.contractType));
                    break;
            }
            // signType 0 is online content. The radio group follows the stored sign type. For a
            // file contract the attachment label is shown when an attachment URL exists.
            if (entity.signType == 0) {//线上合同
                rg_signType.check(R.id.rb_signType_online);
                tv_contract_content.setText("点击编辑合同");
            } else {
                rg_signType.check(R.id.rb_signType_file);
                if (entity.ownerAttrUrl != null && !"".equals(entity.ownerAttrUrl)) {
                    tv_contract_content.setText("已添加附件，点击可修改");
                }
            }
            // The pattern keeps exactly two decimals and needs no integer digit: 1234.5 shows as
            // "1234.50" and 0.5 as ".50".
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            String contractAmount = decimalFormat.format(entity.contractAmount);
            tv_amount_money.setText(contractAmount);
            tv_contractSignDate.setText(entity.contractSignDate);
        }
    }

    /**
     * entity stays null after a failed load, so every guarded action keeps showing the toast
     * asking the user to load the detail first.
     */
    @Override
    public void detailedOwnerFailed() {
        hideLoading();
    }

    /**
     * Closes the screen right after the toast, so the edited values are not shown again here.
     */
    @Override
    public void modifyOwnerSuccess(CloudApiResult result) {
        hideLoading();
        Toast.makeText(EditOwnerContractActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
        killMyself();
    }

    @Override
    public void modifyOwnerFailed() {
        hideLoading();
        Toast.makeText(EditOwnerContractActivity.this, "编辑失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * For FILE_REQ_CODE this opens the system content picker for a single openable file, limited
     * by EXTRA_MIME_TYPES to Word and PDF documents, and waits for result 101.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FILE_REQ_CODE) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeType = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled chooser, editor or work-point list leaves entity and
     * the views as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    // The content Uri is turned into a file path through FileUtils before upload;
                    // any exception on the way is logged and no upload starts.
                    try {
                        Uri uri = data.getData();
                        String filePath = FileUtils.getRealPath(this, uri);
                        showLoading();
                        if (mPresenter != null) {
                            mPresenter.uploadImag(filePath);
                        }
                    } catch (Exception e) {
                        Timber.i("文件选择错误-%s", e.toString());
                    }
                }
            } else if (requestCode == 102) {
                if (data != null) {
                    // The edited text replaces entity.contractContent, which save sends when
                    // online signing is checked.
                    String contractContent = data.getStringExtra("content");
                    tv_contract_content.setText("已编辑，点击可修改");
                    entity.contractContent = contractContent;
                }
            } else if (requestCode == 1001) {
                if (data != null) {
                    // The float is turned into text with plain concatenation, so 1500 becomes
                    // "1500.0" rather than the two-decimal form used when loading.
                    float money = data.getFloatExtra("money", 0);
                    tv_amount_money.setText(money + "");
                }
            }
        }
    }

    /**
     * Stores the uploaded file URL in entity.ownerAttrUrl, which save sends when file signing is
     * checked and uploadBook checks before asking to replace it.
     */
    @Override
    public void uploadSuccess(FileEntity fileEntity) {
        hideLoading();
        this.entity.ownerAttrUrl = fileEntity.getUrl();
        tv_contract_content.setText("已添加附件，点击可修改");
    }

    @Override
    public void uploadFailed() {
        hideLoading();
        Toast.makeText(EditOwnerContractActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the status to success even for an empty list, so later taps report the empty list from
     * the cache instead of fetching again.
     */
    @Override
    public void listUserSelectSuccess(@NonNull CloudApiListResult<ContractUserEntity> result) {
        loadingJiaFangUsersStatus = STATUS_LOAD_SUCCESS;
        hideLoading();
        contractJiaFangUserEntities = result.getData();
        if (contractJiaFangUserEntities == null || contractJiaFangUserEntities.isEmpty()) {
            Toast.makeText(EditOwnerContractActivity.this, "no data", Toast.LENGTH_SHORT).show();
        } else {
            // Opens the choice dialog straight away, so the tap that started the fetch still ends
            // in a selection.
            showChooseUserDialogUtil.showChooseUserDialog(contractJiaFangUserEntities);
        }
    }

    /**
     * Marking the load as failed makes the next tap on the signer field call listUser again.
     */
    @Override
    public void listUserSelectFail() {
        loadingJiaFangUsersStatus = STATUS_LOAD_FAILED;
        hideLoading();
    }

    /**
     * Shows presenter messages as a snackbar after a null check.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts the given intent through ArmsUtils after a null check.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Called after a successful save to close this screen.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
