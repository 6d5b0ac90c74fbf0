/*
 * Fetches a filtered page of SD entries for a fragment and hands it to the fragment's view. The
 * request runs on the io scheduler with one retry and shows loading on the main thread while it
 * runs. It is disposed on the fragment's DESTROY event rather than an activity event.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.SDCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Fragment-scoped, which is why the lifecycle binding below uses FragmentEvent.
 */
@FragmentScope
public class SDCenterPresenter extends BasePresenter<SDCenterContract.Model, SDCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SDCenterPresenter(SDCenterContract.Model model, SDCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All seven filters go to the model exactly as given, null or empty strings included.
     * Longitude and latitude stay strings and are not parsed here. Because doFinally also fires on
     * disposal, hideLoading runs even when the fragment is destroyed mid-request.
     */
    public void getSD(int pageNum, int pageSize, String title, String province, String city, String longitude, String latitude) {
        mModel.getSD(pageNum, pageSize, title, province, city, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<SDListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SDListEntity result) {
                        // No check on rows is made here, so every delivered SDListEntity goes to
                        // getSDSuccess as it is.
                        mRootView.getSDSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error reaches RxErrorHandler through super.onError first, then
                        // onReturnFailed tells the view the load ended without data.
                        super.onError(t);
                        mRootView.onReturnFailed();
                    }
                });
    }

    /**
     * Base teardown first, then the injected fields are cleared. getSD must not run afterwards
     * because it passes mErrorHandler to its subscriber.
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
