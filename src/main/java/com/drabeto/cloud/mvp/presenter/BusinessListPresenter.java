/*
 * Activity-scoped presenter that keeps its injected model, view and helper services without
 * issuing any requests, and releases the helpers on destroy.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.BusinessListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


@ActivityScope
public class BusinessListPresenter extends BasePresenter<BusinessListContract.Model, BusinessListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BusinessListPresenter(BusinessListContract.Model model, BusinessListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs before the fields are nulled; afterwards the presenter holds no
     * reference to the Application, AppManager, ImageLoader or error handler.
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
