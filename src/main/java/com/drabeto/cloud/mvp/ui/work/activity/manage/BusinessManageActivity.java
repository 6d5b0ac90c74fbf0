/*
 * Shows a company-management screen: a header with back and customer-service icons, a company card
 * with name and logo, and two rows that open member and department screens. initData reads a
 * WorkUserSelect parcel from the launching intent, saves it as JSON to the local cache, and fills
 * the card from it. All taps go through onViewClicked, and the service icon opens a call dialog
 * whose confirm callback comes back to onMakeCallConfirmClick.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.MakeCallDialog;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.PhoneUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerBusinessManageComponent;
import com.drabeto.cloud.mvp.contract.BusinessManageContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.BusinessManagePresenter;
import com.drabeto.cloud.mvp.ui.work.activity.EnterpriseInfoDetailActivity;
import com.drabeto.cloud.mvp.ui.work.activity.MemberAndDepartmentActivity;
import com.drabeto.cloud.mvp.ui.work.activity.NewMemberManageActivity;

/**
 * 企业管理
 */

@Route(path = "/business/manage")
public class BusinessManageActivity extends CloudBaseActivity<BusinessManagePresenter> implements BusinessManageContract.View, MakeCallDialog.OnMakeCallListener {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.business_avatar)
    ImageView mAvatar;
    @BindView(R.id.business_name)
    TextView mName;
    @BindView(R.id.business_ll)
    LinearLayout mBusinessLl;
    @BindView(R.id.ll_cybm)
    LinearLayout mLlCybm;
    @BindView(R.id.ll_cygl)
    LinearLayout mLlCygl;

    /**
     * Filled only in initData from the "workData" intent extra; may be null if the launcher did
     * not put one.
     */
    private WorkUserSelect workUserSelect;

    /**
     * Gives the base activity the layout to inflate. The view bindings depend on this layout's
     * ids.
     */
    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_business_manage;
    }

    /**
     * Builds the Dagger component with this activity as the contract view and injects it, which
     * sets the presenter through BusinessManageActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBusinessManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("企业管理");
        topIvRight.setVisibility(View.VISIBLE);
        topIvRight.setImageResource(R.mipmap.ic_customer_service);
        // getParcelableExtra gives null when "workData" is absent. Everything below that touches
        // the object is guarded.
        workUserSelect = getIntent().getParcelableExtra("workData");
        Gson gson = new Gson();
        // The save runs before the null check, so it happens even without the extra. In that case
        // Gson writes the JSON literal null under Constant.workUserSelectNew.
        LocalDataCacheUtil.save(gson.toJson(workUserSelect), Constant.workUserSelectNew);
        if (workUserSelect != null) {
            mName.setText(workUserSelect.getLabel());
            // An empty or null logo falls back to the bundled drawable; otherwise GlideUtil loads
            // the URL as a rounded image into mAvatar.
            if (!TextUtils.isEmpty(workUserSelect.getLogo())) {
                GlideUtil.loadRoundImage(this, workUserSelect.getLogo(), mAvatar);
            } else {
                mAvatar.setImageResource(R.drawable.ic_about);
            }
        }
    }

    /**
     * The same five ids are also wired to this method by the view binding class, so each tap
     * arrives here once per binding listener.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_iv_right, R.id.business_ll, R.id.ll_cybm, R.id.ll_cygl})
    public void onViewClicked(View view) {
        // The switch runs only when PracticalUtil.isFastClick() returns true; on false the tap is
        // ignored.
        if (!PracticalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_iv_right:
                // The dialog gets a fixed number string. Its confirm button calls back
                // onMakeCallConfirmClick with the chosen value because this activity is registered
                // as the listener.
                MakeCallDialog dialog = new MakeCallDialog(this, "000-0000 0000");
                dialog.setOnMakeCallListener(this);
                dialog.show();
                break;
            case R.id.business_ll:
                startActivity(new Intent(this, EnterpriseInfoDetailActivity.class));
                break;
            case R.id.ll_cybm://成员部门
                startActivity(new Intent(this, MemberAndDepartmentActivity.class));
                break;
            case R.id.ll_cygl://成员管理
                startActivity(new Intent(this, NewMemberManageActivity.class));
                break;
            default:
                break;
        }
    }

    //拨打电话
    @Override
    public void onMakeCallConfirmClick(String phoneValue) {
        // Passes the dialog's value straight to PhoneUtil with no checks here.
        PhoneUtil.callPhone(this, phoneValue);
    }
}
