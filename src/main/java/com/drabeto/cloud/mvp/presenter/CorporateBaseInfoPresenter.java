/*
 * Only connects the contract Model and View for a fragment and releases its injected helpers in
 * onDestroy; it makes no requests of its own.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.CorporateBaseInfoContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CorporateBaseInfoPresenter extends BasePresenter<CorporateBaseInfoContract.Model, CorporateBaseInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CorporateBaseInfoPresenter(CorporateBaseInfoContract.Model model, CorporateBaseInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the destroyed fragment's presenter holds none of these
        // references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
