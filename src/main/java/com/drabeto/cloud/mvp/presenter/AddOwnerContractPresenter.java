/*
 * Sends the two requests that create an owner contract, the basic record and its detailed table,
 * each from a request body the caller has already built. Each method passes the body to the model,
 * runs the request off the main thread, and reports the outcome to the view through a matching
 * success or failed callback. The presenter keeps no state between the two calls, so their order
 * is left to the caller. Subscriptions end when the activity is destroyed, and onDestroy then
 * drops the injected references.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.AddOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

/**
 * <p>描述：甲方合同录入 </p>
 */
@ActivityScope
public class AddOwnerContractPresenter extends BasePresenter<AddOwnerContractContract.Model, AddOwnerContractContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber below, so transport errors go through the app-wide
     * handling before the view's failed callback runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger builds this with the activity-scoped model and view. BasePresenter keeps them as
     * mModel and mRootView, which the request methods use.
     */
    @Inject
    public AddOwnerContractPresenter(AddOwnerContractContract.Model model, AddOwnerContractContract.View rootView) {
        super(model, rootView);
    }

    /**
     * <p>描述：情况一新增合同</p>
     * 1.新增甲方合同请求接口<br>
     */
    public void addBaseOwner(RequestBody body) {
        // The first subscribeOn is nearest the source, so the request runs on the io scheduler.
        // RetryWithDelay(1, 0) resubscribes once with no wait, so a failing call is tried at most
        // twice. observeOn moves the results to the main thread, because the callbacks touch the
        // view and show toasts.
        mModel.addBaseOwner(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        // A response that arrives can still report failure. In that case the
                        // server's message is toasted and the same failed callback as a transport
                        // error is called, so the view restores its state in one place.
                        if (result.isSuccess()) {
                            mRootView.addBaseOwnerSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.addBaseOwnerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler first, and the view
                        // is told afterwards.
                        super.onError(t);
                        mRootView.addBaseOwnerFailed();
                    }
                });
    }


    /**
     * <p>描述：情况一新增合同时 第二步的table录入</p>
     * 1.甲方合同详细录入的接口<br>
     */
    public void addDetailedOwner(RequestBody body) {
        // Uses the same pipeline as addBaseOwner. The raw CloudApiResult type leaves the data type
        // unchecked here, and the whole result is passed to the view.
        mModel.addDetailedOwner(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult result) {
                        if (result.isSuccess()) {
                            mRootView.addDetailedOwnerSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.addDetailedOwnerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addDetailedOwnerFailed();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BasePresenter's own teardown. Clearing the injected fields releases this
        // presenter's hold on the Application and the other app-level objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
