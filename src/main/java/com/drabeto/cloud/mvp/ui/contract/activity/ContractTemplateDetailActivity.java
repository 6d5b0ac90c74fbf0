/*
 * Shows one contract template as a read-only screen. initData reads the id that newInstance put in
 * the intent and asks the presenter for the detail. The presenter answers through
 * contractTemplateDetailSuccess or contractTemplateDetailFailed. On success the name, the HTML
 * body and a type label are filled in, and every editing control stays disabled or hidden, so
 * nothing is ever sent back.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerContractTemplateDetailComponent;
import com.drabeto.cloud.mvp.contract.ContractTemplateDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.presenter.ContractTemplateDetailPresenter;

import jp.wasabeef.richeditor.RichEditor;

/**
 * <pre>
 *     desc   : 合同模板详情
 * </pre>
 */
public class ContractTemplateDetailActivity extends BaseActivity<ContractTemplateDetailPresenter> implements ContractTemplateDetailContract.View {

    @BindView(R.id.et_contract_name)
    EditText mContractName;
    @BindView(R.id.tv_contract_type)
    TextView mContractType;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;

    @BindView(R.id.editor)
    RichEditor richEditor;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which assigns
        // mPresenter before initData uses it.
        DaggerContractTemplateDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_contract_template;
    }

    /**
     * Only the extra is set here, so the caller must set the target component before starting the
     * intent.
     */
    public static Intent newInstance(String contractTemplateId) {
        Intent intent = new Intent();
        intent.putExtra("contract_template_id", contractTemplateId);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("合同模板");
        // The name field, the save button and the scroll view are switched off so the screen
        // cannot be used for editing.
        mContractName.setEnabled(false);
        topIvLeftImg.setOnClickListener(view -> finish());
        mBtnSave.setVisibility(View.GONE);

        String contractTemplateId = getIntent().getStringExtra("contract_template_id");
        // If mPresenter is null, no loading indicator appears and no request is made, so the
        // fields stay empty.
        if (mPresenter != null) {
            showLoading();
            mPresenter.contractTemplateDetail(contractTemplateId);
        }
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void contractTemplateDetailSuccess(CloudApiResult<com.drabeto.cloud.mvp.model.entity.ContractEntity> result) {
        // Hides the indicator that initData started, before the views are filled.
        hideLoading();
        ContractEntity data = result.getData();
        mContractName.setText(data.getContractName());
        richEditor.setHtml(result.getData().getContractContent());
        // The editor is disabled after setHtml so the loaded content cannot be changed.
        richEditor.setEnabled(false);

        // The code is mapped first to an index and then to a label. Type "2" gives i = 1 and the
        // lease label. Type "4" gives i = 3, which has no case in the second switch, so it shows
        // the same "other" label as an unknown code.
        String contractType = StringUtil.getString(data.getContractType());
        int i = -1;
        switch (contractType) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                mContractType.setText("劳务合同");
                break;
            case 1:
                mContractType.setText("租赁合同");
                break;
            case 2:
                mContractType.setText("材料合同");
                break;
            default:
                mContractType.setText("其他合同");
                break;
        }
    }

    @Override
    public void contractTemplateDetailFailed() {
        // The indicator is hidden on failure too; the fields stay empty and only the toast tells
        // the user.
        hideLoading();
        Toast.makeText(this, "获取合同模板详情失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
