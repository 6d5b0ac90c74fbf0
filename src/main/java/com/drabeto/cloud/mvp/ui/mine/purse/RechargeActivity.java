/*
 * Shows the recharge screen, with an amount input and a recharge button. Dagger supplies the
 * presenter, initView names the layout, and initData sets the title once ButterKnife has bound
 * topTvCenterText. Taps on the top-left image and on the button share one handler that switches on
 * the view id, and the back image finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerRechargeComponent;
import com.drabeto.cloud.mvp.contract.RechargeContract;
import com.drabeto.cloud.mvp.presenter.RechargePresenter;

/**
 * Description：充值页面
 */
public class RechargeActivity extends CloudBaseActivity<RechargePresenter> implements RechargeContract.View {

    /**
     * All six fields are filled by RechargeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.recharge_amount)
    EditText rechargeAmount;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * inject supplies the RechargePresenter through RechargeActivity_MembersInjector. view(this)
     * lets the component provide this activity as RechargeContract.View.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("充值");
    }


    /**
     * Unlike PurseActivity, this handler has no PracticalUtil.isFastClick check. Only the debounce
     * in the binding limits repeated taps.
     */
    @OnClick({R.id.top_iv_left_img, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.btn_recharge://充值
                break;
        }
    }
}
