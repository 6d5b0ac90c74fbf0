/*
 * Shows the expense-record screen. setupActivityComponent has Dagger supply the presenter,
 * initView returns the layout id, and initData sets the title. initData writes to topTvCenterText,
 * so ButterKnife binding must already have happened. Tapping the top-left image closes the screen
 * and returns to the caller.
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
import com.drabeto.cloud.di.component.DaggerExpensesRecordComponent;
import com.drabeto.cloud.mvp.contract.ExpensesRecordContract;
import com.drabeto.cloud.mvp.presenter.ExpensesRecordPresenter;

/**
 * Description：消费记录
 */
public class ExpensesRecordActivity extends CloudBaseActivity<ExpensesRecordPresenter> implements ExpensesRecordContract.View {

    /**
     * These fields are filled by ExpensesRecordActivity_ViewBinding. The list and refresh layout
     * use the expensers_record ids, and all fields are nulled again by unbind.
     */
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.expensers_record_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.expensers_record_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;


    /**
     * inject supplies the ExpensesRecordPresenter through ExpensesRecordActivity_MembersInjector.
     * Passing this as the view lets the component hand the activity out as
     * ExpensesRecordContract.View.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExpensesRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_expenses_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("消费记录");
    }


    /**
     * Bound by ButterKnife to the back image. finish pops this screen so the previous one, such as
     * PurseActivity, shows again.
     */
    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }
}
