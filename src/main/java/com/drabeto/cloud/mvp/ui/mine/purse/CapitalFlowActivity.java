/*
 * Shows the capital-flow screen. Dagger supplies the presenter in setupActivityComponent, initView
 * returns the layout id, and initData sets the title. initData writes to topTvCenterText, so it
 * relies on the ButterKnife bindings already being in place when it runs. A tap on the top-left
 * image closes the screen.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerCapitalFlowComponent;
import com.drabeto.cloud.mvp.contract.CapitalFlowContract;
import com.drabeto.cloud.mvp.presenter.CapitalFlowPresenter;

/**
 * Description：资金流水
 */
public class CapitalFlowActivity extends CloudBaseActivity<CapitalFlowPresenter> implements CapitalFlowContract.View {

    /**
     * These fields are filled by CapitalFlowActivity_ViewBinding. They are null before binding and
     * become null again after its unbind.
     */
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.capital_flow_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.capital_flow_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;


    /**
     * The builder takes the app-wide component and this activity as the view, and inject then
     * supplies the CapitalFlowPresenter. Any code that uses the presenter must run after this
     * call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCapitalFlowComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_capital_flow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("资金流水");
    }

    /**
     * ButterKnife routes taps on top_iv_left_img here. Finishing returns to whatever screen
     * started this one, such as PurseActivity.
     */
    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }
}
