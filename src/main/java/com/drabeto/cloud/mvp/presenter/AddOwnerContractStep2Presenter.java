/*
 * Fragment-scoped presenter that receives its model, view and four helpers through injection but
 * issues no requests of its own. onDestroy runs the base teardown first, then sets the injected
 * helpers to null. After that, the presenter no longer keeps the Application or the other objects
 * reachable.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep2Contract;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class AddOwnerContractStep2Presenter extends BasePresenter<AddOwnerContractStep2Contract.Model, AddOwnerContractStep2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddOwnerContractStep2Presenter(AddOwnerContractStep2Contract.Model model, AddOwnerContractStep2Contract.View rootView) {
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
