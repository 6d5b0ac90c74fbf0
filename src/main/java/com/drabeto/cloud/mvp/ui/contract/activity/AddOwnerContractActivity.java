/*
 * Runs a three-step wizard that creates an owner contract, with each step shown as a fragment in
 * one container. A single save button drives the flow through stepIndex and mCurrentFragment,
 * which must agree: index 0 holds step one, 1 step two, 2 step three. Saving step two sends step
 * one's stored data plus step two's fields through the presenter. addBaseOwnerSuccess then
 * receives the new record id and opens step three with it. Saving step three sends the detailed
 * fields, and its success closes the activity.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerAddOwnerContractComponent;
import com.drabeto.cloud.mvp.contract.AddOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractPresenter;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep1Fragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep2Fragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep3Fragment;
import com.drabeto.cloud.mvp.ui.contract.view.StepView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddOwnerContractActivity extends CloudBaseActivity<AddOwnerContractPresenter> implements AddOwnerContractContract.View {

    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Looked up in initData rather than bound by annotation, so it is null until initData has run.
     */
    Button btnSave;

    private Fragment mCurrentFragment;
    private FragmentManager fragmentManager;
    /**
     * Current wizard step: the save button moves 0 to 1, only addBaseOwnerSuccess moves 1 to 2,
     * and any value other than 0 or 1 takes the step three branch.
     */
    private int stepIndex = 0;
    /**
     * Step one's input, kept after its fragment is replaced so the step two request can still read
     * it.
     */
    private AddOwnerContractStep1Fragment.StepOneData mStepOneData;
    /**
     * Record id returned by the base-owner request and handed to the step three fragment as its
     * "infoId" argument.
     */
    private String infoId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_add_part_contract;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects it,
        // which fills mPresenter through the members injector.
        DaggerAddOwnerContractComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.top_tv_center_text);
        tvTitle.setText("添加业主合同");

        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());

        // Step one is added because the container starts empty; later steps use replace, so only
        // one step fragment is attached at a time.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            mCurrentFragment = fragmentManager.findFragmentById(R.id.fl_container);
        }
        if (mCurrentFragment == null) {
            mCurrentFragment = new AddOwnerContractStep1Fragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, mCurrentFragment);
            transaction.commit();
        } else {
            stepIndex = savedInstanceState.getInt("stepIndex", 0);
            String stepOneJson = savedInstanceState.getString("stepOneData");
            if (stepOneJson != null) {
                mStepOneData = new Gson().fromJson(stepOneJson, AddOwnerContractStep1Fragment.StepOneData.class);
            }
            if (stepIndex > 0) {
                stepView.setStep(stepIndex);
            }
        }

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> {
            // Each branch checks the fragment type before casting, so a tap that arrives while
            // index and fragment disagree does nothing instead of throwing a ClassCastException.
            if (stepIndex == 0) {
                if (mCurrentFragment instanceof AddOwnerContractStep1Fragment) {
                    // A false result from save() keeps the wizard on step one with nothing stored.
                    boolean stepOne = ((AddOwnerContractStep1Fragment) mCurrentFragment).save();
                    if (stepOne) {
                        stepIndex = 1;
                        stepView.setStep(stepIndex);
                        // The data is read before the fragment is replaced, while mCurrentFragment
                        // still refers to the step one instance.
                        mStepOneData = ((AddOwnerContractStep1Fragment) mCurrentFragment).getData();

                        mCurrentFragment = new AddOwnerContractStep2Fragment();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fl_container, mCurrentFragment);
                        fragmentTransaction.commit();
                    }

                }

            } else if (stepIndex == 1) {
                if (mCurrentFragment instanceof AddOwnerContractStep2Fragment) {
                    boolean dataOk = ((AddOwnerContractStep2Fragment) mCurrentFragment).isDataOk();
                    if (dataOk) {
                        AddOwnerContractStep2Fragment.Step2ParamData step2ParamData =
                                ((AddOwnerContractStep2Fragment) mCurrentFragment).getStep2ParamData();

                        // The request merges both steps: project, contract name, type, signer and
                        // subject phone come from mStepOneData, while owner, legal person and
                        // contact fields come from step two; type and signType are fixed values.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("projectId", mStepOneData.projectId);
                        jsonObject.addProperty("projectName", mStepOneData.projectName);
                        jsonObject.addProperty("contractName", mStepOneData.contractName);
                        jsonObject.addProperty("type", 2);
                        // 合同类型名称转换为接口编码，未知名称原样提交
                        String contractType = "";
                        // For example, a step one type equal to the third case label is sent as
                        // "3", and a type matching none of the four labels is sent as entered.
                        switch (StringUtil.getString(mStepOneData.contractType)) {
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
                                contractType = mStepOneData.contractType;
                                break;
                        }
                        jsonObject.addProperty("contractType", contractType);
                        jsonObject.addProperty("signId", mStepOneData.signId);
                        jsonObject.addProperty("signType", 0);
                        jsonObject.addProperty("ownerName", step2ParamData.ownerContract);
                        jsonObject.addProperty("ownerLegal", step2ParamData.companyLegal);
                        jsonObject.addProperty("ownerConnectName", step2ParamData.signName);
                        jsonObject.addProperty("ownerConnectPhone", step2ParamData.phoneNumber);
                        jsonObject.addProperty("subjectPhone", mStepOneData.subjectPhone);

                        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
                        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

                        // No step change happens here; the wizard moves on only when the presenter
                        // calls addBaseOwnerSuccess, so a failure leaves step two on screen for
                        // another try.
                        mPresenter.addBaseOwner(requestBody);
                    }

                }

            } else {
                // Reached with stepIndex 2, after addBaseOwnerSuccess has swapped in the step
                // three fragment.
                if (mCurrentFragment instanceof AddOwnerContractStep3Fragment) {
                    boolean stepThreeParamData = ((AddOwnerContractStep3Fragment) mCurrentFragment).isStepThreeParamData();
                    if (stepThreeParamData) {
                        AddOwnerContractStep3Fragment.StepThreeParamData data =
                                ((AddOwnerContractStep3Fragment) mCurrentFragment).getData();
                        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
                        JsonObject paramsData = new JsonObject();
                        paramsData.addProperty("id", data.id);
                        paramsData.addProperty("contractAmount", data.contractAmount);
                        paramsData.addProperty("signType", data.signType);
                        // Only one of the two is sent: signType "0" sends contractContent, and any
                        // other value, such as "1", sends ownerAttrUrl instead.
                        if ("0".equals(data.signType))
                            paramsData.addProperty("contractContent", data.contractContent);
                        else paramsData.addProperty("ownerAttrUrl", data.ownerAttrUrl);
                        paramsData.addProperty("contractSignDate", data.contractSignDate);
                        RequestBody requestBody = RequestBody.create(mediaType, paramsData.toString());
                        if (mPresenter != null) {
                            mPresenter.addDetailedOwner(requestBody);
                        }
                        // The loading indicator is shown after the request is handed to the
                        // presenter and is hidden by either detailed-owner callback.
                        showLoading();
                    }

                }

            }
        });
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("stepIndex", stepIndex);
        if (mStepOneData != null) {
            outState.putString("stepOneData", new Gson().toJson(mStepOneData));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null messages and intents are rejected before being passed to ArmsUtils.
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

    @Override
    public void addBaseOwnerSuccess(CloudApiResult<String> result) {
        hideLoading();
        // The returned id becomes the step three fragment's "infoId" argument, linking the
        // detailed fields to the record created by step two.
        infoId = result.getData();
        // Index and fragment are switched together so the next save tap takes the step three
        // branch.
        stepIndex = 2;
        stepView.setStep(2);

        mCurrentFragment = new AddOwnerContractStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        mCurrentFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, mCurrentFragment);
        transaction.commit();
    }

    @Override
    public void addBaseOwnerFailed() {
        // Failure leaves stepIndex at 1 and step two on screen, so the same data can be submitted
        // again.
        hideLoading();
        Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addDetailedOwnerSuccess(CloudApiResult result) {
        hideLoading();
        Toast.makeText(this, "添加业主合同成功", Toast.LENGTH_SHORT).show();
        // Finishing ends the wizard, because no step follows once the detailed record is saved.
        finish();
    }

    @Override
    public void addDetailedOwnerFailed() {
        hideLoading();
        // The activity stays on step three with its input intact so the user can retry.
        Toast.makeText(this, "添加业主合同失败", Toast.LENGTH_SHORT).show();
    }
}
