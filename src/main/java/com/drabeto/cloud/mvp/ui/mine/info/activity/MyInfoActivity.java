/*
 * Shows two InfoFragment pages, created with 0 and 1, in a ViewPager tied to a TabLayout whose
 * titles come from tabTitles; the back image closes the screen. Dagger builds the MyInfo component
 * from the app component and this view, then injects the activity.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerMyInfoComponent;
import com.drabeto.cloud.mvp.adapter.BasePagerAdapter;
import com.drabeto.cloud.mvp.contract.MyInfoContract;
import com.drabeto.cloud.mvp.presenter.MyInfoPresenter;
import com.drabeto.cloud.mvp.ui.mine.info.fragment.InfoFragment;

/**
 * 我的信息: personal information and enterprise information in two tabs.
 */
public class MyInfoActivity extends CloudBaseActivity<MyInfoPresenter> implements MyInfoContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.info_tab)
    TabLayout mTabLayout;
    @BindView(R.id.info_view_pager)
    ViewPager mViewPager;

    /**
     * The order must match the pages: index 0 titles the InfoFragment made with 0, and index 1 the
     * one made with 1.
     */
    private String[] tabTitles = new String[]{"个人信息", "企业信息"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("我的信息");
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), InfoFragment.newInstance(0), InfoFragment.newInstance(1));
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set afterwards
        // or they would be replaced.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            // getTabAt returns null when there are fewer tabs than titles, and that title is
            // skipped.
            if (tabAt != null) {
                tabAt.setText(tabTitles[i]);
            }
        }
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }
}
