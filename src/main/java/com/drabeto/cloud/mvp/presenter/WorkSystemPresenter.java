/*
 * Loads the menu entries for one system id and hands the list to the view's getWorkMenu callback.
 * The request runs on the IO scheduler, is retried once with no delay, reports on the main thread
 * and is disposed when the activity is destroyed. A false success flag shows the server's message,
 * and both that case and network errors call onFailed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.WorkSystemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WorkSystemPresenter extends BasePresenter<WorkSystemContract.Model, WorkSystemContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkSystemPresenter(WorkSystemContract.Model model, WorkSystemContract.View rootView) {
        super(model, rootView);
    }

    /**
     * systemId is forwarded to the model unchanged; each call starts a new request, and earlier
     * ones keep running until they finish or the activity is destroyed.
     */
    public void getWorkMenu(String systemId) {
        mModel.getWorkMenu(systemId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<WorkMenu>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<WorkMenu> result) {
                        if (result.isSuccess()) {
                            // Only the list data is passed on, not the result wrapper.
                            mRootView.getWorkMenu(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber reports the error to the shared RxErrorHandler
                        // before the view is told.
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helper references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
