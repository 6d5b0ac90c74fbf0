/*
 * Shows the details of one owner contract. initData binds the header and text views, asks the
 * injected presenter to load the contract for the infoId extra and shows a spinner. The presenter
 * answers through detailedOwnerSuccess, which fills the views, or detailedOwnerFailed, which only
 * hides the spinner. mPresenter comes from the Dagger component built in setupActivityComponent;
 * if it is still null when initData runs, no request is sent and the spinner stays up.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerOwnerContractDetailComponent;
import com.drabeto.cloud.mvp.contract.OwnerContractDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.presenter.OwnerContractDetailPresenter;

import java.text.DecimalFormat;

public class OwnerContractDetailActivity extends CloudBaseActivity<OwnerContractDetailPresenter> implements OwnerContractDetailContract.View {
    private TextView tvProjectName;
    private TextView tv_subjectId;
    private TextView tvContractName;
    private TextView tv_type;
    private TextView tv_signName;
    private TextView tv_ownerName;
    private TextView tv_ownerLegal;
    private TextView tv_ownerConnectName;
    private TextView tv_ownerConnectPhone;
    private TextView tv_subjectPhone;
    private TextView tv_sign_type;
    private TextView tv_amount_money;
    private TextView tv_contractSignDate;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter into
        // this activity.
        DaggerOwnerContractDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The contract id arrives as a string extra; it may be null and is passed to the presenter
        // unchanged.
        String infoId = getIntent().getStringExtra("infoId");
        ImageView imageView = findViewById(R.id.top_iv_left_img);
        imageView.setOnClickListener(v -> finish());
        TextView centerText = findViewById(R.id.top_tv_center_text);
        centerText.setText("合同详情");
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
        tv_sign_type = findViewById(R.id.tv_sign_type);
        tv_amount_money = findViewById(R.id.tv_amount_money);
        tv_contractSignDate = findViewById(R.id.tv_contractSignDate);
        // With no presenter no request is sent, yet showLoading below still runs, so only a
        // callback clears the spinner.
        if (mPresenter != null) {
            mPresenter.detailedOwner(infoId);
        }
        showLoading();
    }

    @Override
    public void detailedOwnerSuccess(CloudApiResult<ContractOwnerEntity> data) {
        hideLoading();
        ContractOwnerEntity entity = data.getData();
        // An empty payload leaves every field blank; the spinner is already hidden by then.
        if (entity == null) return;
        tvProjectName.setText(entity.projectName);
        tv_subjectId.setText(entity.subjectName);
        tvContractName.setText(entity.contractName);
        tv_ownerLegal.setText(entity.ownerLegal);
        tv_ownerName.setText(entity.ownerName);
        tv_ownerConnectPhone.setText(entity.ownerConnectPhone);
        tv_ownerConnectName.setText(entity.ownerConnectName);
        tv_signName.setText(entity.signName);
        tv_subjectPhone.setText(entity.subjectPhone);
        //  1 劳务合同 2 租赁合同 3 材料合同 4 其他合同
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

            // Codes outside 1 to 4 are shown as their raw text.
            default:
                tv_type.setText(StringUtil.getString(entity.contractType));
                break;
        }
        //  0 在线签署 1 附件上传
        tv_sign_type.setText(entity.signType == 0 ? "在线签署" : "附件上传");
        // The sign type line above treats every value other than 0 as attachment upload. This
        // pattern needs no integer digit and keeps exactly two decimals: 1234.5 becomes "1234.50",
        // 1234.567 becomes "1234.57", and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat(".00");

        tv_amount_money.setText(df.format(entity.contractAmount));
        tv_contractSignDate.setText(entity.contractSignDate);


    }

    @Override
    public void detailedOwnerFailed() {
        hideLoading();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_owner_contract_detail;
    }


    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
