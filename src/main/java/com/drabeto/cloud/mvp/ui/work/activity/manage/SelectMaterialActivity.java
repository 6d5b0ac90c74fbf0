/*
 * Material-selection screen on CloudBaseActivity: setupActivityComponent builds the Dagger
 * component from the app component, with this activity as the view, and injects the presenter into
 * it. initView returns the layout the base class receives.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerSelectMaterialComponent;
import com.drabeto.cloud.mvp.contract.SelectMaterialContract;
import com.drabeto.cloud.mvp.presenter.SelectMaterialPresenter;

/**
 * 选择工程材料页面
 */
public class SelectMaterialActivity extends CloudBaseActivity<SelectMaterialPresenter> implements SelectMaterialContract.View {



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both appComponent and view must be given before build; inject then runs
        // SelectMaterialActivity_MembersInjector on this activity.
        DaggerSelectMaterialComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // The layout is given to the base class as a resource id rather than set directly with
        // setContentView.
        return R.layout.activity_select_material;
    }
}
