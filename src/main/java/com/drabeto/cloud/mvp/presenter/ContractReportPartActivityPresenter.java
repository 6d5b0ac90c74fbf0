/*
 * Drives a report screen that first loads the available contract processes and then fetches the
 * content of an H5 report page. Each method builds one RxJava chain: subscribing shows the loading
 * indicator on the main thread, and the request runs on the io scheduler with a single retry.
 * Results arrive on the main thread, hideLoading runs when the chain ends, and the activity's
 * DESTROY event disposes it. A response with isSuccess true goes whole to the matching View
 * success method; a rejected response toasts its message, and both that and a thrown error call
 * the matching failure method.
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
import com.drabeto.cloud.mvp.contract.ContractReportPartActivityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ContractReportPartActivityPresenter extends BasePresenter<ContractReportPartActivityContract.Model, ContractReportPartActivityContract.View> {
    /**
     * Each ErrorHandleSubscriber receives this handler, so every thrown error is processed by it
     * before the View callback.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ContractReportPartActivityPresenter(ContractReportPartActivityContract.Model model, ContractReportPartActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Takes no arguments; the Model decides what processFormBox asks for.
     */
    public void processFormBox() {
        // The io subscribeOn nearest the source decides where the request runs; the main-thread
        // subscribeOn below doOnSubscribe keeps showLoading on the UI thread, and doFinally hides
        // it after success, error or disposal.
        mModel.processFormBox()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractProcessEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractProcessEntity> data) {
                        if (data.isSuccess()) {
                            // The list wrapper is handed on whole, so the View reads getData
                            // itself.
                            mRootView.getProcessSuccessed(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getProcessFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getProcessFailed();
                    }
                });
    }

    /**
     * The map is forwarded unchanged, so the caller chooses which report page is requested.
     */
    public void fetchReportH5Page(HashMap<String, Object> map) {
        // Same threading as processFormBox: request on io, one immediate retry, loading shown on
        // subscribe and hidden in doFinally.
        mModel.fetchReportH5Page(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult data) {
                        if (data.isSuccess()) {
                            // The raw CloudApiResult is passed on untyped, so the View decides how
                            // to read its data.
                            mRootView.fetchReportH5PageSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.fetchReportH5PageFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Shared handling runs first through super, then the View is told with
                        // fetchReportH5PageFailed as for a rejected response.
                        super.onError(t);
                        mRootView.fetchReportH5PageFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after the base cleanup; the presenter is not meant to run requests
        // after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
