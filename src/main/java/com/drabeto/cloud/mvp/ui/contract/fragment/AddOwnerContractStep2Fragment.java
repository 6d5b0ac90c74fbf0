/*
 * Second step of the owner-contract form, holding four free-text fields for the owner: contract
 * owner name, signer name, company legal person and phone number. initView inflates the layout and
 * keeps the four EditText references. Nothing is loaded, and initData does nothing. The host calls
 * isDataOk to check the required fields and then getStep2ParamData to copy the raw text into a
 * Step2ParamData.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.di.component.DaggerAddOwnerContractStep2Component;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep2Contract;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep2Presenter;

public class AddOwnerContractStep2Fragment extends CloudBaseFragment<AddOwnerContractStep2Presenter>
        implements AddOwnerContractStep2Contract.View {

    public static AddOwnerContractStep2Fragment newInstance() {
        AddOwnerContractStep2Fragment fragment = new AddOwnerContractStep2Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddOwnerContractStep2Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private EditText etOwnerContract;//合同业主名称
    private EditText etSignName;//签署名称
    private EditText etCompanyLegal;//公司法人
    private EditText etPhoneNum;//业主手机号

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_owner_contract_step2, container, false);
        etOwnerContract = view.findViewById(R.id.et_owner_contract);
        etSignName = view.findViewById(R.id.et_signName);
        etCompanyLegal = view.findViewById(R.id.et_company_legal);
        etPhoneNum = view.findViewById(R.id.et_phone_number);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Only the owner name and the signer name are required. Each is rejected only when exactly
     * empty, and the first failing check shows its toast and returns false.
     */
    public boolean isDataOk() {
        String ownerContract = etOwnerContract.getText().toString();
        String signName = etSignName.getText().toString();
        if ("".equals(ownerContract)) {
            // mContext is not declared here, so it comes from the base fragment.
            Toast.makeText(mContext, "请输入合同业主名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(signName)) {
            Toast.makeText(mContext, "请输入签署人", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Copies the text unchecked, including the optional legal person and phone, which may be empty
     * strings. It does not call isDataOk itself, so the caller must do that first.
     */
    public Step2ParamData getStep2ParamData() {
        Step2ParamData data = new Step2ParamData();
        data.companyLegal = etCompanyLegal.getText().toString();
        data.ownerContract = etOwnerContract.getText().toString();
        data.phoneNumber = etPhoneNum.getText().toString();
        data.signName = etSignName.getText().toString();
        return data;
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
     * Plain holder handed to the caller. All four values are the fields' text at the moment
     * getStep2ParamData ran.
     */
    public static class Step2ParamData {
        //合同业主
        //签署人
        //公司法人
        //手机号码

        public String ownerContract;
        public String signName;
        public String companyLegal;
        public String phoneNumber;
    }
}
