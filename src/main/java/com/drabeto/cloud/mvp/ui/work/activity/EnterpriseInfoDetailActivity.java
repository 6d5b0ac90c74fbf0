/*
 * Screen that shows enterprise details and lets the user edit them. initData reads the subject id
 * from MMKV and asks the presenter for the details, which return in getPersonalUserInfoSuccess and
 * fill six text fields. That callback also stores rowsBean, which the click handler shares:
 * tapping the name opens EditEnterpriseDialog only after the details have loaded. The dialog's
 * confirm callback sends the edited values, with rowsBean's id, to modifyWorkInfo. On success the
 * dialog and the screen close; on failure only the loading dialog is hidden.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.EditEnterpriseDialog;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerEnterpriseInfoDetailComponent;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoDetailContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.EnterpriseInfoDetailPresenter;

/**
 * @desc 企业信息详情
 */
public class EnterpriseInfoDetailActivity extends CloudBaseActivity<EnterpriseInfoDetailPresenter> implements EnterpriseInfoDetailContract.View, EditEnterpriseDialog.OnEditEnterpriseCallListener {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.enterprise_info_ll)
    LinearLayout mLl;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.enterprise_info_name)
    TextView mName;
    @BindView(R.id.enterprise_info_code)
    TextView mCode;
    @BindView(R.id.enterprise_info_legal_person)
    TextView mLegalPerson;
    @BindView(R.id.enterprise_info_address)
    TextView mAddress;
    @BindView(R.id.enterprise_info_valid_period)
    TextView mValidPeriod;
    @BindView(R.id.enterprise_info_business_scope)
    TextView mBusinessScope;

    //弹出编辑框
    private EditEnterpriseDialog dialog;
    /**
     * Null until the details load; it gates the edit dialog and supplies the id for the update.
     */
    private CorporateInfoEntity.RowsBean rowsBean;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; inject sets the mPresenter
        // used by initData and the confirm callback.
        DaggerEnterpriseInfoDetailComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_enterprise_info_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("企业信息");
        // If no subject id is stored, an empty string is still sent to the request.
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        mPresenter.getWorkInfo(subjectId);
    }

    @OnClick({R.id.top_iv_left_img, R.id.enterprise_info_name})
    public void onViewClicked(View view) {
        // Every tap is handled only when PracticalUtil.isFastClick() returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.enterprise_info_name:
                    if (rowsBean != null) {
                        // Each tap makes a new dialog. The field keeps the latest one so
                        // modifyWorkInfoSuccess can dismiss it.
                        dialog = new EditEnterpriseDialog(this, rowsBean);
                        dialog.setOnMakeCallListener(this);
                        dialog.show();
                    }
                    break;
            }
        }
    }

    /**
     * 编辑弹窗点击确认回调
     */
    @Override
    public void onEditEnterpriseConfirmClick(String name, String legalPerson, String address, String validPeriod, String businessScope) {
        LoadingDialog().show();
        // rowsBean is non-null here, because the dialog is created only after the details have
        // loaded.
        mPresenter.modifyWorkInfo(rowsBean.getId(), name, legalPerson, address, validPeriod, businessScope);
    }

    /**
     * 修改企业信息成功回调
     */
    @Override
    public void modifyWorkInfoSuccess(String data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        // The screen closes after a successful edit instead of refreshing the values it shows.
        finish();
    }

    /**
     * 获取企业信息成功回调
     */
    @Override
    public void getPersonalUserInfoSuccess(CorporateInfoEntity.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
        // TextUtils.isEmpty treats null as empty, so a missing field shows as a blank label rather
        // than null.
        mName.setText(!TextUtils.isEmpty(rowsBean.getName()) ? rowsBean.getName() : "");
        mCode.setText(!TextUtils.isEmpty(rowsBean.getBusinessLicense()) ? rowsBean.getBusinessLicense() : "");
        mLegalPerson.setText(!TextUtils.isEmpty(rowsBean.getLegalPerson()) ? rowsBean.getLegalPerson() : "");
        mAddress.setText(!TextUtils.isEmpty(rowsBean.getAddress()) ? rowsBean.getAddress() : "");
        mValidPeriod.setText(!TextUtils.isEmpty(rowsBean.getEffDate()) ? rowsBean.getEffDate() : "");
        mBusinessScope.setText(!TextUtils.isEmpty(rowsBean.getBusinessScope()) ? rowsBean.getBusinessScope() : "");
    }

    @Override
    public void onUnsuccessful() {
        // On failure the edit dialog, if open, is left showing along with its input; only the
        // loading dialog goes away.
        LoadingDialog().dismiss();
    }


}
