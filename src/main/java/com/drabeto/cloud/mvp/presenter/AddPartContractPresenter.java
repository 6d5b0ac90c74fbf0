/*
 * Sends the two requests that create a party-B contract: the basic information and the detail
 * table, each from a request body the caller builds. Both methods pass the body to the model, run
 * the call on the io scheduler with one immediate retry, and handle the outcome on the main
 * thread. A successful result goes to the view whole, while a server-side failure shows the server
 * message. Each method has its own failed callback, which is also used for transport errors.
 * Nothing links the two calls inside the presenter, and onDestroy releases the injected
 * references.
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
import com.drabeto.cloud.mvp.contract.AddPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

/**
 * <p>描述：
 * 1.新增乙方合同presenter<br>
 */
@ActivityScope
public class AddPartContractPresenter extends BasePresenter<AddPartContractContract.Model, AddPartContractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the activity-scoped model and view, which BasePresenter keeps as mModel and
     * mRootView.
     */
    @Inject
    public AddPartContractPresenter(AddPartContractContract.Model model, AddPartContractContract.View rootView) {
        super(model, rootView);
    }

    /**
     * <p>描述：新增信息的基本信息</p>
     * 1.新增合同 上面的基本信息<br>
     */
    public void addBaseInfo(RequestBody body) {
        // The io subscribeOn is the one nearest the source, so the request runs there. The
        // main-thread observeOn is needed because the callbacks update the view and show toasts.
        // Binding to ActivityEvent.DESTROY disposes the call with the activity.
        mModel.addBaseInfo(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult result) {
                        // The raw CloudApiResult type means the data is not typed here. The view
                        // receives the whole result and reads what it needs.
                        if (result.isSuccess()) {
                            mRootView.addBaseInfoSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.addBaseInfoFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to the shared error handler first, and then the view
                        // clears its pending state through the failed callback.
                        super.onError(t);
                        mRootView.addBaseInfoFailed();
                    }
                });
    }


    /**
     * <p>描述：信息明细表录入</p>
     */
    public void addDetailed(RequestBody body) {
        // Uses the same pipeline as addBaseInfo, with the detail-specific success and failed
        // callbacks.
        mModel.addDetailed(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult result) {
                        if (result.isSuccess()) {
                            mRootView.addDetailedSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.addDetailedFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addDetailedFailed();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected app-level objects are released so
        // the presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
