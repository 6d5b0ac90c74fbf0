/*
 * Drives a scan-to-login exchange in two server calls, each sent with a uuid: scanSuccess reports
 * the scan and scanConfirm confirms it. Both requests pass through apply. That gives each one io
 * threading, one retry, a loading indicator on the main thread and disposal when the activity
 * reaches DESTROY. A successful result hands its data string to the matching view callback. A
 * refusal is toasted and, like a transport error, ends in onFail.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.ScanCodeLoginContract;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ScanCodeLoginPresenter extends BasePresenter<ScanCodeLoginContract.Model, ScanCodeLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ScanCodeLoginPresenter(ScanCodeLoginContract.Model model, ScanCodeLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected fields after base teardown. Both request methods hand mErrorHandler to
     * their subscribers, so neither should be called afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On success this forwards result.getData(), not the message. A refused result shows its
     * message as a toast and ends in onFail, exactly as a transport error does after
     * RxErrorHandler has seen it.
     */
    public void scanSuccess(String uuid) {
        apply(mModel.scanSuccess(uuid)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                if (result.isSuccess()) {
                    mRootView.scanSuccessCallBack(result.getData());
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.onFail();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.onFail();
            }
        });
    }

    /**
     * Handled the same way as scanSuccess, except that the data string goes to
     * scanConfirmCallBack.
     */
    public void scanConfirm(String uuid) {
        apply(mModel.scanConfirm(uuid)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                if (result.isSuccess()) {
                    mRootView.scanConfirmCallBack(result.getData());
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.onFail();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.onFail();
            }
        });
    }

    /**
     * Generic, so both endpoints share one chain. The subscribeOn(io) nearest the source picks the
     * request thread. retryWhen sits above doOnSubscribe, so a retry does not show the loader
     * twice. doFinally also fires when the lifecycle binding disposes the chain, so hideLoading
     * runs on DESTROY too.
     */
    private <T> Observable<T> apply(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
    }
}
