/*
 * Drives a three-step wizard for adding a subcontract. It swaps step fragments in one container,
 * and a single save button acts on whichever step is showing. Step one is validated and its data
 * kept in memory. Step two combines that data with its own fields into a JSON body sent through
 * the presenter's addBaseInfo. Only the success callback moves on to step three, passing the
 * returned business id as the "infoId" argument; step three's body goes to addDetailed, and its
 * success closes the screen. stepIndex and mCurrentFragment together record which step is showing
 * and always change together.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerAddPartContractComponent;
import com.drabeto.cloud.mvp.contract.AddPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.presenter.AddPartContractPresenter;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStep2Fragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStep3Fragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStepOneFragment;
import com.drabeto.cloud.mvp.ui.contract.view.StepView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's View: the request bodies built here go to the presenter, and replies
 * come back through the four Success/Failed callbacks, each of which first hides the loading
 * indicator shown before the request.
 */
public class AddPartContractActivity extends CloudBaseActivity<AddPartContractPresenter> implements AddPartContractContract.View {
    @BindView(R.id.step_view)
    StepView stepView;

    /**
     * 公司
     */
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    Button btnSave;

    /**
     * Set once in initData and reused by the save handler and by addBaseInfoSuccess for every
     * fragment replacement.
     */
    private FragmentManager fragmentManager;
    /**
     * 保存Fragment的变量
     */
    private Fragment mCurrentFragment;

    /**
     * 当前的哪一步
     */
    private int stepIndex = 0;

    /**
     * 基础信息，需要在传递给后续fragment
     */
    private AddPartContractStepOneFragment.StepOneData mStepOneData;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddPartContractComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_add_part_contract;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_tv_center_text)).setText("添加分包合同");
        findViewById(R.id.top_iv_left_img).setOnClickListener(view -> {
            finish();
        });


        // The first fragment is added rather than replaced because the container is still empty
        // here; later steps use replace so only one step fragment is attached at a time.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            mCurrentFragment = fragmentManager.findFragmentById(R.id.fl_container);
        }
        if (mCurrentFragment == null) {
            mCurrentFragment = new AddPartContractStepOneFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, mCurrentFragment);
            transaction.commit();
        } else {
            stepIndex = savedInstanceState.getInt("stepIndex", 0);
            String stepOneJson = savedInstanceState.getString("stepOneData");
            if (stepOneJson != null) {
                mStepOneData = new Gson().fromJson(stepOneJson, AddPartContractStepOneFragment.StepOneData.class);
            }
            if (stepIndex > 0) {
                stepView.setStep(stepIndex);
            }
        }


        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> {

            // The instanceof checks guard against stepIndex and mCurrentFragment disagreeing; in
            // that case the click does nothing.
            if (stepIndex == 0) {
                if (mCurrentFragment instanceof AddPartContractStepOneFragment) {
                    AddPartContractStepOneFragment fragment = (AddPartContractStepOneFragment) mCurrentFragment;
                    // save() acts as the step-one validator; the wizard moves on only when it
                    // returns true. The step-one data is read before mCurrentFragment is
                    // reassigned, because after that the field points at the new fragment.
                    if (fragment.save()) {
                        stepIndex = 1;
                        stepView.setStep(1);
                        mStepOneData = ((AddPartContractStepOneFragment) mCurrentFragment).getData();


                        mCurrentFragment = new AddPartContractStep2Fragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fl_container, mCurrentFragment);
                        transaction.commit();
                    }
                }

            } else if (stepIndex == 1) {
                if (mCurrentFragment instanceof AddPartContractStep2Fragment) {
                    AddPartContractStep2Fragment fragment2 = (AddPartContractStep2Fragment) mCurrentFragment;
                    // This branch only submits; the move to step three happens in
                    // addBaseInfoSuccess once the server answers, so a failed request leaves the
                    // user on step two.
                    if (fragment2.isStep2DataOk()) {

                        AddPartContractStep2Fragment.StepTwoData stepTwoData = fragment2.getData();

                        MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("projectId", mStepOneData.projectId);
                        jsonObject.addProperty("projectName", mStepOneData.projectName);
                        jsonObject.addProperty("subjectPhone", mStepOneData.subjectPhone);
                        jsonObject.addProperty("contractName", mStepOneData.contractName);
                        // type is always sent as the constant "1" from this screen.
                        jsonObject.addProperty("type", "1");
                        String contractType;

                        // 合同类型名称转为接口所需的编码，未知类型原样提交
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
                        // settleType must be a decimal integer string, since Integer.valueOf
                        // throws NumberFormatException otherwise; it is sent as a JSON number, not
                        // a string.
                        jsonObject.addProperty("settleType", Integer.valueOf(mStepOneData.settleType));

                        // Counterparty and client fields are copied from step two without
                        // conversion.
                        jsonObject.addProperty("partySubjectId", stepTwoData.partySubjectId);
                        jsonObject.addProperty("partySubjectName", stepTwoData.partySubjectName);
                        jsonObject.addProperty("partyLegal", stepTwoData.partyLegal);
                        jsonObject.addProperty("partyPhone", stepTwoData.partyPhone);
                        jsonObject.addProperty("partyBiddingId", stepTwoData.partyBiddingId);
                        jsonObject.addProperty("partyBiddingName", stepTwoData.partyBiddingName);
                        jsonObject.addProperty("partyFileUrl", stepTwoData.partyFileUrl);
                        jsonObject.addProperty("partySignId", stepTwoData.partySignId);
                        jsonObject.addProperty("clientName", stepTwoData.clientName);
                        jsonObject.addProperty("clientAttr", stepTwoData.clientAttr);
                        jsonObject.addProperty("clientPhone", stepTwoData.clientPhone);
                        jsonObject.addProperty("clientId", stepTwoData.clientId);
                        jsonObject.addProperty("clientFlag", stepTwoData.clientFlag);


                        RequestBody requestBody =
                                RequestBody.create(JSON_TYPE, jsonObject.toString());//json为String类型的json数据
                        // The indicator stays up until addBaseInfoSuccess or addBaseInfoFailed
                        // hides it.
                        showLoading();

                        if (mPresenter != null) {
                            mPresenter.addBaseInfo(requestBody);
                        }
                    }
                }

            } else {
                // step 3
                if (mCurrentFragment instanceof AddPartContractStep3Fragment) {
                    AddPartContractStep3Fragment fragment3 = (AddPartContractStep3Fragment) mCurrentFragment;
                    if (fragment3.isStepThreeParamData()) {
                        AddPartContractStep3Fragment.StepThreeParamData paramData = fragment3.getData();

                        MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("id", paramData.id);
                        jsonObject.addProperty("contractAmount", paramData.contractAmount);
                        // contractTemplateId is left out of the body entirely when null or empty,
                        // instead of being sent as an empty value.
                        if (paramData.contractTemplateId != null && !"".equals(paramData.contractTemplateId)) {
                            jsonObject.addProperty("contractTemplateId", paramData.contractTemplateId);
                        }

                        // Same rule as settleType: balancePayRate must parse as a decimal integer
                        // and is sent as a JSON number.
                        jsonObject.addProperty("balancePayRate", Integer.valueOf(paramData.balancePayRate));
                        jsonObject.addProperty("contractSignDate", paramData.contractSignDate);
                        jsonObject.addProperty("contractContent", paramData.contractContent);
                        // add() nests the settle item list as a JSON element, so it is embedded in
                        // the body as-is instead of being turned into a string.
                        jsonObject.add("contractSettleItemList", paramData.contractSettleItemList);

                        RequestBody requestBody =
                                RequestBody.create(JSON_TYPE, jsonObject.toString());//json为String类型的json数据

                        showLoading();
                        if (mPresenter != null) {
                            mPresenter.addDetailed(requestBody);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("stepIndex", stepIndex);
        if (mStepOneData != null) {
            outState.putString("stepOneData", new Gson().toJson(mStepOneData));
        }
    }

    /**
     * Moves the wizard to step three and hands the new fragment the returned business id under the
     * key "infoId" through its arguments.
     */
    @Override
    public void addBaseInfoSuccess(CloudApiResult result) {
        hideLoading();

        String id = result.getBizId();

        // stepIndex is updated along with mCurrentFragment so the next save click takes the
        // step-three branch.
        stepIndex = 2;
        stepView.setStep(2);

        mCurrentFragment = new AddPartContractStep3Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("infoId", id);
        mCurrentFragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, mCurrentFragment);
        transaction.commit();

    }

    /**
     * Stays on step two, so pressing save again resubmits the same step-one and step-two data.
     */
    @Override
    public void addBaseInfoFailed() {
        hideLoading();
        Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Last step: the detail record was saved, so the wizard closes.
     */
    @Override
    public void addDetailedSuccess(CloudApiResult result) {
        hideLoading();
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Keeps step three open so the details can be submitted again.
     */
    @Override
    public void addDetailedFailed() {
        hideLoading();
        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
    }
}
