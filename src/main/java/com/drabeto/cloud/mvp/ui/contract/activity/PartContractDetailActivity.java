/*
 * Shows one contract's details. After the screen's views are looked up, the intent's "infoId" goes
 * to the presenter, which answers through detailSuccess or detailFailed. A loading indicator is
 * shown once the request starts and is hidden in either callback. detailSuccess copies the
 * contract fields into text views: it turns the contract-type and settle-type codes into labels,
 * formats the amount to two decimals, links the authorisation file when there is one and fills up
 * to four settle rows. mPresenter comes from the component built in setupActivityComponent, and
 * initData checks it before use.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerPartContractDetailComponent;
import com.drabeto.cloud.mvp.contract.PartContractDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.presenter.PartContractDetailPresenter;
import com.drabeto.cloud.mvp.ui.contract.view.SettleView;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情
 */
public class PartContractDetailActivity extends CloudBaseActivity<PartContractDetailPresenter>
        implements PartContractDetailContract.View {

    /**
     * Builds the injection graph from the application component with this activity as the view,
     * then injects it; this is what sets mPresenter before initData uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPartContractDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Views for the contract fields. They are looked up once in initData and written only in
     * detailSuccess, so they are null until initData has run.
     */
    private TextView tv_projectName;
    private TextView tv_subjectId;
    private TextView tv_contractName;
    private TextView tv_type;
    private TextView tv_signName;
    private TextView tv_subjectPhone;
    private TextView tv_settleType;
    private TextView tv_partySubjectName;
    private TextView tv_partyBiddingName;
    private TextView tv_partyLegal;
    private TextView tv_partyFileUrl;
    private TextView tv_signBName;
    private TextView tv_partyPhone;
    private TextView tv_contractAmount;
    private TextView tv_contractContent;
    private TextView tv_contractSignDate;
    private TextView balancePayRate;
    private TextView contractTemplateName;
    /**
     * The four fixed settle rows from the layout, in order settle0 to settle3; row i receives the
     * i-th settle item of the response.
     */
    private List<SettleView> settleViews;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_part_contract_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.top_iv_left_img)).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.top_tv_center_text)).setText("合同详情");
        tv_projectName = findViewById(R.id.tv_projectName);
        tv_subjectId = findViewById(R.id.tv_subjectId);
        tv_contractName = findViewById(R.id.tv_contractName);
        tv_type = findViewById(R.id.tv_type);
        tv_signName = findViewById(R.id.tv_signName);
        tv_subjectPhone = findViewById(R.id.tv_subjectPhone);
        tv_settleType = findViewById(R.id.tv_settleType);
        tv_partySubjectName = findViewById(R.id.tv_partySubjectName);
        tv_partyBiddingName = findViewById(R.id.tv_partyBiddingName);
        tv_partyLegal = findViewById(R.id.tv_partyLegal);
        tv_partyFileUrl = findViewById(R.id.tv_partyFileUrl);
        tv_signBName = findViewById(R.id.tv_signBName);
        tv_partyPhone = findViewById(R.id.tv_partyPhone);
        tv_contractAmount = findViewById(R.id.tv_contractAmount);
        tv_contractContent = findViewById(R.id.tv_contractContent);
        tv_contractSignDate = findViewById(R.id.tv_contractSignDate);
        balancePayRate = findViewById(R.id.balancePayRate);
        contractTemplateName = findViewById(R.id.contractTemplateName);
        settleViews = new ArrayList<>();
        settleViews.add(findViewById(R.id.settle0));
        settleViews.add(findViewById(R.id.settle1));
        settleViews.add(findViewById(R.id.settle2));
        settleViews.add(findViewById(R.id.settle3));
        // A missing extra gives null, and that null is still passed to the presenter.
        String infoId = getIntent().getStringExtra("infoId");
        // Without an injected presenter no request is made and no loading indicator appears, so
        // the views keep their layout defaults.
        if (mPresenter != null) {
            mPresenter.detail(infoId);
            showLoading();
        }
    }

    /**
     * Called with the presenter's response. It hides the loading indicator first, then reads
     * contractInfo and settleItemList from the data.
     */
    @Override
    public void detailSuccess(CloudApiResult<PartContractEntity> entityCloudApiResult) {
        hideLoading();
        PartContractEntity data = entityCloudApiResult.getData();
        PartContractEntity.ContractInfo info = data.contractInfo;
        tv_projectName.setText(info.projectName);
        tv_subjectId.setText(info.subjectName);
        tv_contractName.setText(info.contractName);
        // Codes "1" to "4" map to the labour, lease, material and other contract labels; any other
        // value, such as "7", is shown as its own text.
        switch (StringUtil.getString(info.contractType)) {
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
        // Only settleType 1 reads as list settlement; every other value, including 0, reads as
        // warehouse-receipt settlement.
        tv_settleType.setText(info.settleType == 1 ? "清单结算" : "入库单结算");
        tv_partySubjectName.setText(info.partySubjectName);
        tv_partyBiddingName.setText(info.partyBiddingName);
        tv_partyLegal.setText(info.partyLegal);
        contractTemplateName.setText(info.contractTemplateName);
        String url = info.partyFileUrl;
        // Only a non-null, non-empty URL gets the view-authorisation text and a click handler;
        // otherwise a placeholder text is shown and this method attaches no listener.
        if (url != null && !"".equals(url)) {
            tv_partyFileUrl.setText("查看授权书");
            // The click opens the in-app web screen with the authorisation title, the URL read
            // from info at click time and isWork set to false.
            tv_partyFileUrl.setOnClickListener(v -> {
                Intent intent = new Intent(this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "授权书");
                intent.putExtra("webUrl", info.partyFileUrl);
                intent.putExtra("isWork", false);
                startActivity(intent);
            });
        } else {
            tv_partyFileUrl.setText("未添加授权书");
        }
        tv_signBName.setText(info.signBName);
        tv_partyPhone.setText(info.partyPhone);
        // The pattern keeps exactly two decimals, with no grouping and no forced integer digit, so
        // 1234.5 becomes "1234.50" and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat(".00");
        String numStr = df.format(info.contractAmount);
        tv_contractAmount.setText(numStr);
        tv_contractContent.setText(info.contractContent);
        tv_contractSignDate.setText(info.contractSignDate);
        // The rate is printed exactly as String.valueOf renders it, with no formatting.
        balancePayRate.setText(String.valueOf(info.balancePayRate));
        List<SettleEntity> settleEntityList = data.settleItemList;
        // Rows are filled only when the items fit into the four views. With five or more items no
        // row is set, and with fewer items the remaining rows are left as they are.
        if (settleEntityList.size() <= settleViews.size()) {
            for (int i = 0; i < settleEntityList.size(); i++) {
                settleViews.get(i).setSettle(settleEntityList.get(i));
            }
        }
    }

    /**
     * Only hides the loading indicator; the fields keep whatever they showed before.
     */
    @Override
    public void detailFailed() {
        hideLoading();
    }

    /**
     * Rejects a null message with an exception, then shows it as a snackbar through ArmsUtils.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Applies the same null check, then starts the intent through ArmsUtils.
     */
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
