/*
 * Binds the SelectMaterial contract model and view for an activity and issues no requests of its
 * own. It only receives injected helpers and releases them when destroyed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.SelectMaterialContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectMaterialPresenter extends BasePresenter<SelectMaterialContract.Model, SelectMaterialContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SelectMaterialPresenter(SelectMaterialContract.Model model, SelectMaterialContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first, then the four injected fields are cleared, so the presenter keeps
     * no reference to them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
