/*
 * First step of the owner-contract form: it gathers the contract name, an optional contract type,
 * and a signer picked from a list loaded through the presenter. initView wires the views, fills
 * the company and project names from the stored project selection and starts the signer request at
 * once. The presenter reports back through listUserSelectSuccess or listUserSelectFail. Those
 * callbacks move loadingStatus, which decides what a tap on the signer field does. The host is
 * expected to call save to validate and then getData to collect the values into a StepOneData.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerAddOwnerContractStep1Component;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep1Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep1Presenter;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseContractTypeUtil;
import com.drabeto.cloud.mvp.ui.contract.utils.ShowChooseUserDialogUtil;

import java.util.HashMap;
import java.util.List;

public class AddOwnerContractStep1Fragment extends CloudBaseFragment<AddOwnerContractStep1Presenter>
        implements AddOwnerContractStep1Contract.View {

    public static AddOwnerContractStep1Fragment newInstance() {
        AddOwnerContractStep1Fragment fragment = new AddOwnerContractStep1Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddOwnerContractStep1Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Stays null until the user picks a type, and getData passes it on as is.
     */
    private String mContractTypeParam;

    private TextView tvChooseContractType;
    private ShowChooseContractTypeUtil showChooseContractTypeUtil;
    //合同名称-EditText

    private EditText etContractName;
    //签署人
    private TextView tvChooseUser;
    /**
     * The chosen signer. save refuses to continue while it is null, and getData falls back to the
     * logged-in user's phone when it is absent.
     */
    private ContractUserEntity userEntity;
    private ShowChooseUserDialogUtil showChooseUserDialogUtil;
    /**
     * Last list returned by the presenter. It may be null or empty even after a successful load.
     */
    private List<ContractUserEntity> contractUserEntities;

    //签署人手机号码
    private TextView tvPhoneNumber;

    private final int STATUS_LOADING = 0;
    private final int STATUS_LOAD_FAILED = 1;
    private final int STATUS_LOAD_SUCCESS = 2;
    /**
     * Moves from LOADING to SUCCESS or FAILED through the presenter callbacks, and back to LOADING
     * on each retry through listUser.
     */
    private int loadingStatus = STATUS_LOADING;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_part_contract_step_1, container, false);
        LinearLayout linearLayout = view.findViewById(R.id.ll_settle_type);
        // The settle-type row is hidden on this screen, so StepOneData.settleType is never set and
        // keeps the int default 0.
        linearLayout.setVisibility(View.GONE);

        TextView tvCompany = view.findViewById(R.id.tv_company);
        TextView tvProject = view.findViewById(R.id.tv_project);
        etContractName = view.findViewById(R.id.et_contract_name);
        tvPhoneNumber = view.findViewById(R.id.tv_phone_number);

        tvChooseContractType = view.findViewById(R.id.tv_choose_contract_type);

        showChooseContractTypeUtil = new ShowChooseContractTypeUtil(getContext(), (contractType, contractTypeName) -> {
            mContractTypeParam = contractType;
            tvChooseContractType.setText(contractTypeName);
        });
        tvChooseContractType.setOnClickListener(v -> {
            showChooseContractTypeUtil.showChooseContractTypeDialog(v.getContext());
        });

        WorkUserSelect projectSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
        // The company label stays as laid out when no project selection is stored.
        if (projectSelect != null) {
            tvCompany.setText(StringUtil.getString(projectSelect.getParentsName()));
        }
        tvProject.setText(MMKVUtil.getInstance().getValue(Constant.ProjectName, ""));

        tvChooseUser = view.findViewById(R.id.tv_choose_user);
        showChooseUserDialogUtil = new ShowChooseUserDialogUtil(getContext(), userEntity -> {
            // A null pick from the dialog is ignored, keeping any earlier signer and phone.
            if (userEntity != null) {
                this.userEntity = userEntity;
                tvChooseUser.setText(userEntity.getLabel());
                tvPhoneNumber.setText(this.userEntity.getPhonenumber());
            }
        });
        listUser();
        tvChooseUser.setOnClickListener(v -> {
            // After a failed load, a tap retries the request instead of opening the dialog. While
            // a load is running, a tap only shows a wait toast.
            if (loadingStatus == STATUS_LOAD_FAILED) {
                listUser();
            } else if (loadingStatus == STATUS_LOAD_SUCCESS) {
                if (contractUserEntities == null || contractUserEntities.isEmpty()) {
                    Toast.makeText(view.getContext(), "no data", Toast.LENGTH_SHORT).show();
                    return;
                }
                showChooseUserDialogUtil.showChooseUserDialog(contractUserEntities);
            } else if (loadingStatus == STATUS_LOADING) {
                Toast.makeText(view.getContext(), "loading data, please wait", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public boolean save() {
        // Only an exactly empty name is rejected, so whitespace passes. Checks stop at the first
        // failure, so only one toast shows.
        if ("".equals(etContractName.getText().toString())) {
            Toast.makeText(getContext(), "合同名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (userEntity == null) {
            Toast.makeText(getContext(), "请选择签署人", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public StepOneData getData() {
        StepOneData data = new StepOneData();
        data.contractName = etContractName.getText().toString();
        // Reads the stored project again at call time rather than reusing the values shown in
        // initView.
        data.projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        data.projectName = MMKVUtil.getInstance().getValue(Constant.ProjectName, "");
        data.contractType = mContractTypeParam;
        // Without a signer, signId stays null and subjectPhone comes from the stored user info.
        if (userEntity != null) {
            data.subjectPhone = userEntity.getPhonenumber();
            data.signId = userEntity.getId();
            data.subjectPhone = userEntity.getPhonenumber();
        } else {
            data.subjectPhone = MMKVUtil.getInstance().getUserInfo().getPhonenumber();
        }

        return data;
    }

    private void listUser() {
        // Set before the request is sent, so taps made during the call show the wait message.
        loadingStatus = STATUS_LOADING;
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        if(mPresenter != null) {
            mPresenter.listUserSelect(params);
            showLoading();
        }
    }

    @Override
    public void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result) {
        loadingStatus = STATUS_LOAD_SUCCESS;
        hideLoading();
        // Stored as given. Emptiness is checked only when the user taps the signer field.
        contractUserEntities = result.getData();
    }

    @Override
    public void listUserSelectFail() {
        loadingStatus = STATUS_LOAD_FAILED;
        hideLoading();
    }

    @Override
    public void setData(@Nullable Object data) {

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

    /**
     * Plain holder passed from this step to the caller. Its fields are filled only by getData.
     */
    public static class StepOneData {
        public String contractName;
        public String projectId;
        public String projectName;
        public int settleType;
        public String contractType;
        //签署人
        public String signId;
        //甲方电话
        public String subjectPhone;
    }
}
