/*
 * Shows the wallet screen and acts as a hub. Taps on recharge, expense record and capital flow
 * open RechargeActivity, ExpensesRecordActivity and CapitalFlowActivity, and the top-left image
 * closes the screen. Dagger supplies the presenter, initView names the layout, and initData does
 * nothing. Each time the screen resumes, it colours the action bar, if there is one, and the
 * status bar with colorAccent.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StatusBarUtil;
import com.drabeto.cloud.di.component.DaggerPurseComponent;
import com.drabeto.cloud.mvp.contract.PurseContract;
import com.drabeto.cloud.mvp.presenter.PursePresenter;

/**
 * Description：我的钱包
 */
public class PurseActivity extends CloudBaseActivity<PursePresenter> implements PurseContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs on every resume, so the colours are applied again whenever the user returns here from
     * one of the child screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar. In that case only the
        // status bar is coloured below.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.colorAccent)));
        }

        // Runs whether or not an action bar exists.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent), 0);
    }

    /**
     * One handler serves four ids. ButterKnife passes in the tapped view, so the switch can tell
     * them apart by getId.
     */
    @OnClick({R.id.top_iv_left_img, R.id.purse_ll_xfjl, R.id.purse_ll_zjls, R.id.purse_tv_recharge})
    public void onViewClicked(View view) {
        // Every tap, including back, is acted on only when PracticalUtil.isFastClick() returns
        // true. Otherwise the switch is skipped and the tap does nothing.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.purse_tv_recharge://充值
                    // Each child starts on top of this activity, which stays in the back stack, so
                    // finishing the child comes back here.
                    startActivity(new Intent(this, RechargeActivity.class));
                    break;
                case R.id.purse_ll_xfjl://消费记录
                    startActivity(new Intent(this, ExpensesRecordActivity.class));
                    break;
                case R.id.purse_ll_zjls://资金流水
                    startActivity(new Intent(this, CapitalFlowActivity.class));
                    break;
                case R.id.top_iv_left_img://返回
                    finish();
                    break;
            }
        }
    }
}
