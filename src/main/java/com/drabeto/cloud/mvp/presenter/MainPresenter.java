/*
 * Fetches personal user info through the model on a background thread and passes it to the view on
 * the main thread. The request chain is disposed when the view emits the fragment DESTROY event,
 * and the injected helpers are dropped when the presenter is destroyed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.MainContract;

import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so this presenter keeps no reference to the application
        // or the other injected objects once its screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Each call starts a new request. An earlier request keeps running until it ends or the
     * DESTROY event disposes it.
     */
    public void getPersonalUserInfo() {
        // The subscribeOn nearest the source decides where the call runs, so the request runs on
        // the io scheduler. RetryWithDelay(1, 0) repeats a failed request once, with no wait,
        // before the error reaches the subscriber.
        mModel.getPersonalUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity> result) {
                        // Only a successful result that carries data reaches the view. An
                        // unsuccessful or empty result is dropped without notice, while thrown
                        // errors go to the RxErrorHandler through ErrorHandleSubscriber.
                        if (result.isSuccess() && result.getData() != null) {
                            mRootView.getPersonalUserInfoSuccess(result.getData());
                        }
                    }
                });
    }
}
