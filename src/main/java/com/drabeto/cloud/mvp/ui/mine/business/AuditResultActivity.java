/*
 * Shows the review status of one company that the launching Intent passes in. initData reads the
 * parcelled RowsBean and writes its name into the header row. It then picks the message for the
 * no-data panel from the company's status string. Nothing is fetched here: everything the screen
 * shows comes from that one extra, and the injected presenter is not called by this class.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerAuditResultComponent;
import com.drabeto.cloud.mvp.contract.AuditResultContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.AuditResultPresenter;

/**
 * 审核结果界面
 */
public class AuditResultActivity extends CloudBaseActivity<AuditResultPresenter> implements AuditResultContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_no_data_iv)
    ImageView llNoDataIv;
    @BindView(R.id.ll_no_data_tv)
    TextView llNoDataTv;
    @BindView(R.id.ll_no_data_btn)
    Button llNoDataBtn;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Company read from the "CompanyInfoData" extra. It stays null when the extra is absent, and
     * then every view keeps the text and image the layout gives it.
     */
    private CorporateInfoEntity.RowsBean companyInfo;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app-wide AppComponent, with this activity as the
        // View, then injects the presenter field that CloudBaseActivity declares.
        DaggerAuditResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates the layout id returned here; every @BindView field must exist in
        // this layout.
        return R.layout.activity_audit_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set in code, so the same shared top bar layout can carry a different title
        // on each screen.
        topTvCenterText.setText("已关联/创建的公司");

        // The key must match the one the caller used with putExtra. BusinessInfoActivity reads a
        // different key, "CompanyInfo", for the same entity type.
        companyInfo = getIntent().getParcelableExtra("CompanyInfoData");
        if (companyInfo != null) {
            // Java string concatenation turns a null name into the text "null", so a name of "ABC"
            // shows as "ABC >" and a missing one as "null >".
            tvCompanyName.setText(companyInfo.getName() + " >");
            String status = companyInfo.getStatus();
            // Status is compared as a string literal. Any value other than the three handled here
            // leaves the panel as the layout defines it.
            if (status.equals("0")) {//待审核
                llNoDataIv.setImageResource(R.mipmap.ic_dsh);
                llNoDataTv.setText("资料审核中，请耐心等待");
                llNoDataBtn.setVisibility(View.GONE);
            } else if (status.equals("1")) {//已通过
                llNoDataIv.setImageResource(R.mipmap.ic_dsh);
                llNoDataTv.setText("恭喜您资料已经审核通过");
                llNoDataBtn.setVisibility(View.GONE);
            } else if (status.equals("2")) {//已驳回
                llNoDataIv.setImageResource(R.mipmap.ic_dsh);
                llNoDataTv.setText("资料审核失败，请重新申请");
                llNoDataBtn.setVisibility(View.VISIBLE);
                llNoDataBtn.setText("重新申请");
            }
        }
    }

    /**
     * Handler bound to both the back arrow and the panel button. The back arrow calls finish(),
     * which returns to the activity below this one on the stack. The button, shown only for a
     * rejected company, opens CreateBusinessActivity with the same extra to edit and resubmit it.
     */
    @OnClick({R.id.top_iv_left_img, R.id.ll_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.ll_no_data_btn:
                startActivity(new Intent(this, CreateBusinessActivity.class).putExtra("CompanyInfoData", companyInfo));
                break;
        }
    }
}
