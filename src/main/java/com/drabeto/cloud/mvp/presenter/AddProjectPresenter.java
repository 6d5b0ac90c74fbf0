/*
 * Activity-scoped presenter that only receives its model, view and helpers through injection and
 * makes no calls of its own. onDestroy lets the base class tear down first, then sets the four
 * injected helpers to null, releasing the Application and the others.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.AddProjectContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddProjectPresenter extends BasePresenter<AddProjectContract.Model, AddProjectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddProjectPresenter(AddProjectContract.Model model, AddProjectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
