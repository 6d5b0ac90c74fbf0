/*
 * Shows one corporate record in four swipeable tabs, each a CorporateBaseInfoFragment built with a
 * page number from 1 to 4. After Dagger injects the presenter, initData builds the pager and tabs,
 * then asks the presenter for the detail by id. The id comes from the launching Intent: a
 * parcelable "CoData" row if present, otherwise a string "id" extra. The fetched row never reaches
 * the fragments directly; getCorporateDetailSuccess posts it on the default EventBus, so only
 * registered subscribers see it. getData returns the row passed in the Intent, not the fetched
 * one.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerCorporateDetailsComponent;
import com.drabeto.cloud.mvp.adapter.BasePagerAdapter;
import com.drabeto.cloud.mvp.contract.CorporateDetailsContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.CorporateDetailsPresenter;
import com.drabeto.cloud.mvp.ui.infomation.fragment.CorporateBaseInfoFragment;

import org.greenrobot.eventbus.EventBus;

public class CorporateDetailsActivity extends CloudBaseActivity<CorporateDetailsPresenter> implements CorporateDetailsContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.corporate_tab)
    TabLayout mTabLayout;
    @BindView(R.id.corporate_pager)
    ViewPager mViewPager;

    /**
     * Titles are applied to tabs by index, so their order must match the fragment array built in
     * initData.
     */
    private String[] tabTitles = new String[]{"基本信息", "资质情况","信用情况","业绩情况"};
    /**
     * Set only from the "CoData" extra; it stays null when the activity was opened with a plain
     * "id" extra.
     */
    private CorporateInfoEntity.RowsBean mData;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity in as the contract view and injects mPresenter, which initData
        // relies on when it starts the detail request.
        DaggerCorporateDetailsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_corporate_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("详情");
        FragmentManager mFragmentManager = getSupportFragmentManager();


        Fragment[] mFragments = new Fragment[]{
                CorporateBaseInfoFragment.newInstance(1),
                CorporateBaseInfoFragment.newInstance(2),
                CorporateBaseInfoFragment.newInstance(3),
                CorporateBaseInfoFragment.newInstance(4),
        };

        BasePagerAdapter mPagerAdapter = new BasePagerAdapter(mFragmentManager, mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of length minus one, here 3, keeps all four fragments alive while the user
        // swipes between tabs.
        mViewPager.setOffscreenPageLimit(mFragments.length-1);
        // setupWithViewPager rebuilds the tabs from the adapter, so the title loop below must run
        // after this call or its text would be replaced.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null){
                tabAt.setText(tabTitles[i]);
            }
        }
        mData = getIntent().getParcelableExtra("CoData");
        // A parcelled row wins over the "id" extra; when neither extra is present the presenter is
        // called with a null id.
        if (mData != null){
            mPresenter.getCorporateDetail(mData.getId());
        }else {
            String id = getIntent().getStringExtra("id");
            mPresenter.getCorporateDetail(id);
        }
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReturnFailed() {

    }

    @Override
    public void getCorporateDetailSuccess(CorporateInfoEntity.RowsBean mcData) {
        // A null result posts nothing, so subscribers keep whatever they last received.
        if (mcData != null){
            EventBus.getDefault().post(mcData);
        }
    }

    public CorporateInfoEntity.RowsBean getData() {
        return mData;
    }
}
