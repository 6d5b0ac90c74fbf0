/*
 * First step of the contract form. It collects a contract name, a contract type, a settle type and
 * a signer, and shows the current company and project read from MMKV. The signer list is requested
 * as soon as the view is built, and loadingStatus, moved by the presenter callbacks, decides what
 * a tap on the signer field does. The type and the signer are picked in dialogs whose callbacks
 * write mContractTypeParam and userEntity. save checks the required fields, and getData packs them
 * into StepOneData, filling the project values from MMKV.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerAddPartContractStepOneComponent;
import com.drabeto.cloud.mvp.contract.AddPartContractStepOneContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.AddPartContractStepOnePresenter;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTypeUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseUserDialogUtil;

import java.util.HashMap;
import java.util.List;

public class AddPartContractStepOneFragment extends CloudBaseFragment<AddPartContractStepOnePresenter> implements AddPartContractStepOneContract.View {
    /**
     * Empty-string marker meaning no contract type has been chosen yet. save compares
     * mContractTypeParam against this same constant.
     */
    private final String CONTRACT_TYPE_INVALID = "";

    public static AddPartContractStepOneFragment newInstance() {
        return new AddPartContractStepOneFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddPartContractStepOneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private EditText etContractName;
    private RadioGroup rgSettle;

    private TextView tvChooseContractType;
    private String mContractTypeParam = CONTRACT_TYPE_INVALID;

    private TextView tvPhoneNumber;
    private TextView tvChooseUser;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_part_contract_step_1, container, false);
        rgSettle = inflate.findViewById(R.id.rg_settle);
        TextView tvCompany = inflate.findViewById(R.id.tv_company);
        TextView tvProject = inflate.findViewById(R.id.tv_project);
        etContractName = inflate.findViewById(R.id.et_contract_name);
        rgSettle = inflate.findViewById(R.id.rg_settle);
        tvPhoneNumber = inflate.findViewById(R.id.tv_phone_number);

        tvChooseContractType = inflate.findViewById(R.id.tv_choose_contract_type);
        tvChooseContractType.setOnClickListener(v -> {
            showChooseContractTypeUtil.showChooseContractTypeDialog(v.getContext());
        });


        WorkUserSelect workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();

        tvCompany.setText(workUserSelect.getParentsName());
        tvProject.setText(workUserSelect.getLabel());

        tvChooseUser = inflate.findViewById(R.id.tv_choose_user);
        showChooseUserDialogUtil = new ShowChooseUserDialogUtil(getContext(), contractUserEntity -> {
            userEntity = contractUserEntity;
            tvChooseUser.setText(userEntity.getLabel());
            tvPhoneNumber.setText(userEntity.getPhonenumber());
        });

        // The callback gives both the value sent to the server and the label shown in the field.
        showChooseContractTypeUtil = new ShowChooseContractTypeUtil(getContext(), (contractType, contractTypeString) -> {
            mContractTypeParam = contractType;
            tvChooseContractType.setText(contractTypeString);
        });

        // Starts the signer request when the view is built, so the list is usually ready by the
        // first tap.
        listUser();

        tvChooseUser.setOnClickListener(v -> {
            // FAILED retries the request. When the retry succeeds the user must tap again, because
            // the success callback only stores the list.
            if (loadingStatus == STATUS_LOAD_FAILED) {
                listUser();
                return;
            }
            if (loadingStatus == STATUS_LOAD_SUCCESS) {
                if (contractUserEntities == null || contractUserEntities.isEmpty()) {
                    Toast.makeText(v.getContext(), "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                showChooseUserDialogUtil.showChooseUserDialog(contractUserEntities);
                return;
            }

            if (loadingStatus == STATUS_LOADING) {
                Toast.makeText(v.getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
            }
        });


        return inflate;
    }


    private ShowChooseContractTypeUtil showChooseContractTypeUtil;
    private ShowChooseUserDialogUtil showChooseUserDialogUtil;
    private List<ContractUserEntity> contractUserEntities;


    /**
     * Checks the name, the type and then the signer, and shows a toast for the first one missing.
     * A name made only of spaces counts as filled, because only the empty string is rejected.
     */
    public boolean save() {
        if ("".equals(etContractName.getText().toString())) {
            Toast.makeText(getContext(), "合同名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mContractTypeParam == CONTRACT_TYPE_INVALID) {
            Toast.makeText(getContext(), "请选择合同类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (userEntity == null) {
            Toast.makeText(getContext(), "请选择签署人", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public StepOneData getData() {
        StepOneData stepOneData = new StepOneData();
        stepOneData.contractName = etContractName.getText().toString();
        stepOneData.projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        stepOneData.projectName = MMKVUtil.getInstance().getValue(Constant.ProjectName, "");
        stepOneData.contractType = mContractTypeParam;
        // settleType is 1 only when rb_settle_one is checked. Any other button, or none checked,
        // gives 2.
        stepOneData.settleType = (rgSettle.getCheckedRadioButtonId() == R.id.rb_settle_one) ? 1 : 2;

        if (userEntity != null) {

            stepOneData.subjectPhone = userEntity.getPhonenumber();
            stepOneData.signId = userEntity.getId();
        } else {
            stepOneData.subjectPhone = MMKVUtil.getInstance().getUserInfo().getPhonenumber();
        }

        return stepOneData;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    private final int STATUS_LOADING = 0;
    private final int STATUS_LOAD_FAILED = 1;
    private final int STATUS_LOAD_SUCCESS = 2;
    /**
     * Starts at LOADING because listUser runs during initView.
     */
    private int loadingStatus = STATUS_LOADING;

    /**
     * Does nothing when no presenter was injected, which leaves the status at LOADING. The
     * subjectId query parameter defaults to "" when MMKV holds none.
     */
    private void listUser() {
        if (mPresenter != null) {
            loadingStatus = STATUS_LOADING;
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
            mPresenter.listUserSelect(queryParams);
            showLoading();
        }
    }

    public static class StepOneData {
        public String contractName;
        public String projectId;
        public String projectName;
        public String contractType;
        public int settleType;

        public String subjectPhone;
        public String signId;
    }

    private ContractUserEntity userEntity;

    @Override
    public void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> cloudApiListResult) {
        loadingStatus = STATUS_LOAD_SUCCESS;
        hideLoading();
        // Only stores the list. It may be null or empty, and the tap handler then shows "no data".
        contractUserEntities = cloudApiListResult.getData();
    }


    @Override
    public void listUserSelectFail() {
        loadingStatus = STATUS_LOAD_FAILED;
        hideLoading();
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
