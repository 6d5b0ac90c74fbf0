/*
 * Screen that shows a project in two tabbed pages, driven by the int extra "type" and the
 * ProjectListEntity extra "ProjectData". initData sets the header text from type, then builds two
 * AddProjectInfoFragment pages that share the same type and data and differ only in their first
 * argument, 0 or 1. It puts the pages in a ViewPager and links the TabLayout to it before naming
 * the tabs. setSelect jumps to the second page, and the back arrow finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerAddProjectComponent;
import com.drabeto.cloud.mvp.adapter.BasePagerAdapter;
import com.drabeto.cloud.mvp.contract.AddProjectContract;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.presenter.AddProjectPresenter;
import com.drabeto.cloud.mvp.ui.work.activity.manage.fragment.AddProjectInfoFragment;

/**
 * 功能描述：添加项目
 */
public class AddProjectActivity extends CloudBaseActivity<AddProjectPresenter> implements AddProjectContract.View {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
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

    /**
     * Titles for tab 0 and tab 1, in the same order as the fragments given to the adapter; its
     * length bounds the title loop.
     */
    private String[] tabTitles = {"基本信息", "更多资料"};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerAddProjectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen rather than inflating it here.
        return R.layout.activity_add_project;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, so a plain launch shows the add title; ProjectData is then null
        // and is handed to both fragments unchanged.
        int type = getIntent().getIntExtra("type", 0);
        ProjectListEntity mIntentData = getIntent().getParcelableExtra("ProjectData");
        // A type other than 0, 1 or 2 leaves the header text unchanged.
        switch (type){
            case 0: //添加
                topTvCenterText.setText("添加项目");
                break;
            case 1: //详情
                topTvCenterText.setText("项目详情");
                break;
            case 2: //编辑
                topTvCenterText.setText("项目编辑");
                break;
        }

        BasePagerAdapter adapter = new BasePagerAdapter(this.getSupportFragmentManager(), AddProjectInfoFragment.newInstance(0, type, mIntentData), AddProjectInfoFragment.newInstance(1, type, mIntentData));
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set after this
        // call, not before it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            // getTabAt returns null when there are fewer tabs than titles, so a missing tab is
            // skipped instead of throwing.
            if (tabAt != null) {
                tabAt.setText(tabTitles[i]);
            }
        }
    }

    /**
     * Selects index 1 on both the tab strip and the pager, moving to the second fragment.
     */
    public void setSelect(){
        mTabLayout.selectTab(mTabLayout.getTabAt(1));
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bound to the back arrow; it takes no view because this screen has only one click target.
     */
    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {

        finish();
    }
}
