/*
 * Entry screen for company certification. It offers three destinations: create a company, link an
 * existing company, and view the companies already linked or created. Every navigation goes
 * through launchActivity, which checks the Intent and starts it with ArmsUtils. The presenter can
 * reach the same helpers through the BusinessContract.View methods: message display, activity
 * start and finishing.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerBusinessComponent;
import com.drabeto.cloud.mvp.contract.BusinessContract;
import com.drabeto.cloud.mvp.presenter.BusinessPresenter;

/**
 * 工商认证
 */
public class BusinessActivity extends CloudBaseActivity<BusinessPresenter> implements BusinessContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.ivCjqy)
    ImageView ivCjqy;
    @BindView(R.id.ivGlqy)
    ImageView ivGlqy;
    @BindView(R.id.tv_see)
    TextView tvSee;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from AppComponent with this activity as the View, then injects
        // mPresenter through the members injector.
        DaggerBusinessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout that the base class inflates; the four @BindView ids must exist in it.
        return R.layout.activity_business;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("创建企业");
        // Makes the link to the company list visible on this screen.
        tvSee.setVisibility(View.VISIBLE);
    }


    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message, so a snackbar is never requested
        // with nothing to show.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null Intent also fails the check here instead of reaching ArmsUtils.startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen through the contract without holding the Activity
        // type.
        finish();
    }

    @OnClick({R.id.top_iv_left_img, R.id.ivCjqy, R.id.ivGlqy, R.id.tv_see})
    public void onClick(View view) {
        // This screen does not finish when it launches the next one, so pressing back on a child
        // screen returns here.
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.ivCjqy://创建企业
                launchActivity(new Intent(this,CreateQyActivity.class));
                break;
            case R.id.ivGlqy://关联企业
                launchActivity(new Intent(this,GlqyActivity.class));
                break;
            case R.id.tv_see://查看已关联/创建的公司
                launchActivity(new Intent(this,BusinessListActivity.class));
                break;
        }
    }
}
