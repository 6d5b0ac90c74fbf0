/*
 * Shows one company's business registration details and sends a request to link the user to that
 * company. initData fills the labelled rows from the parcelled RowsBean in the "CompanyInfo"
 * extra. Submit shows a loading dialog and calls presenter.connSubject with the company id. The
 * presenter answers through connSubjectSuccess or onUnsuccessful, and both hide the dialog. On
 * success the details panel is swapped for a waiting panel whose button closes the screen.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerBusinessInfoComponent;
import com.drabeto.cloud.mvp.contract.BusinessInfoContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.BusinessInfoPresenter;

/**
 * 关联工商信息
 */
public class BusinessInfoActivity extends CloudBaseActivity<BusinessInfoPresenter> implements BusinessInfoContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_valid_period)
    TextView tvValidPeriod;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data_btn)
    Button llNoDataBtn;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ll_bus_info)
    LinearLayout llBusInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Company from the "CompanyInfo" extra. When the extra is missing it stays null: the rows keep
     * the layout's text and submit sends nothing.
     */
    private CorporateInfoEntity.RowsBean companyInfo;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from AppComponent with this activity as the View, then injects
        // mPresenter.
        DaggerBusinessInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_business_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("关联企业");

        companyInfo = getIntent().getParcelableExtra("CompanyInfo");

        if (companyInfo != null) {
            // Each getter is null-checked so a missing field shows as the label followed by
            // nothing. Without the check, string concatenation would print the text "null".
            tvCompanyName.setText("公司名称：" + (companyInfo.getName()!=null? companyInfo.getName() : ""));
            tvCreditCode.setText("统一社会信用代码：" + (companyInfo.getBusinessLicense()!=null? companyInfo.getBusinessLicense() : ""));
            tvLegalPerson.setText("法人：" + (companyInfo.getLegalPerson()!=null? companyInfo.getLegalPerson() : ""));
            tvCompanyAddress.setText("公司地址：" + (companyInfo.getAddress()!=null? companyInfo.getAddress() : ""));
            tvValidPeriod.setText("有效期：" + (companyInfo.getEffDate()!=null? companyInfo.getEffDate() : ""));
            tvBusinessScope.setText("经营范围：" + (companyInfo.getBusinessScope()!=null? companyInfo.getBusinessScope() : ""));
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_submit, R.id.ll_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
            // Falls through on purpose: the back arrow and the waiting panel's button both close
            // the screen.
            case R.id.ll_no_data_btn:
                finish();
                break;
            case R.id.btn_submit://提交
                // Without a company there is no id to send, so the tap is ignored and no dialog is
                // shown.
                if (companyInfo != null) {
                    // The dialog is shown before the request starts. Each presenter callback must
                    // hide it, or it stays on screen.
                    LoadingDialog().show();
                    // Sends the RowsBean's own id, so the request refers to the exact company
                    // whose details are shown.
                    mPresenter.connSubject(companyInfo.getId());
                }
                break;
        }
    }

    @Override
    public void connSubjectSuccess(String msg) {
        hideLoading();
        ToastUtils.showShort("提交成功");
        // Hides the details and shows the waiting panel in their place, so submit is no longer
        // visible after one success.
        llBusInfo.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        llNoDataIv.setImageResource(R.mipmap.ic_dsh);
        llNoDataTv.setText("资料审核中，请耐心等待");
        llNoDataBtn.setText("返回");
        // The button is made visible only here, with "返回" as its text; its click is handled above
        // by finishing the screen.
        llNoDataBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnsuccessful() {
        // On failure only the dialog is hidden. The details panel and submit button stay in place,
        // so the user can submit again.
        hideLoading();
    }
}
