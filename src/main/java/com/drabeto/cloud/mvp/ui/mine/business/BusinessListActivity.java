/*
 * Shows the user's linked and created companies as two tabs, each backed by an
 * AssociateOrCreateCompanyFragment built with index 0 or 1. The top bar's right-hand action opens
 * BusinessActivity, and its back icon closes the screen. setupActivityComponent builds the Dagger
 * component that supplies the presenter. initData relies on the bound view fields: it fills the
 * top bar, builds the pager and then labels the tabs.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerBusinessListComponent;
import com.drabeto.cloud.mvp.adapter.BasePagerAdapter;
import com.drabeto.cloud.mvp.contract.BusinessListContract;
import com.drabeto.cloud.mvp.presenter.BusinessListPresenter;
import com.drabeto.cloud.mvp.ui.mine.business.fragment.AssociateOrCreateCompanyFragment;

public class BusinessListActivity extends CloudBaseActivity<BusinessListPresenter> implements BusinessListContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.business_list_tab)
    TabLayout mTabLayout;
    @BindView(R.id.business_list_view_pager)
    ViewPager mViewPager;

    /**
     * The order must match the fragment indices given to BasePagerAdapter: title 0 labels the page
     * built with newInstance(0), and title 1 labels newInstance(1).
     */
    private String[] tabTitles = new String[]{"关联公司", "创建公司"};


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Only the layout id is returned here; nothing in this class inflates it.
        return R.layout.activity_business_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this as the view and then calling inject assigns mPresenter through
        // BusinessListActivity_MembersInjector.
        DaggerBusinessListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("已关联/创建的公司");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("新增");
        // The right-hand text starts hidden or unset in the layout, so it is made visible and
        // labelled before its click opens BusinessActivity.
        topTvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(BusinessListActivity.this, BusinessActivity.class));
            }
        });
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), AssociateOrCreateCompanyFragment.newInstance(0), AssociateOrCreateCompanyFragment.newInstance(1));
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so titles set before this line
        // would be lost; that is why the labelling loop runs after it.
        mTabLayout.setupWithViewPager(mViewPager);
        // tabLayout绑定标题
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            // getTabAt returns null when there are fewer tabs than titles; with a one-page
            // adapter, index 1 is skipped instead of crashing.
            if (tabAt != null) {
                tabAt.setText(tabTitles[i]);
            }
        }

    }

    @OnClick({R.id.top_iv_left_img})
    public void onClick(View view) {
        // Only the back icon is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }
}
