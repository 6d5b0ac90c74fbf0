/*
 * Loads the paged list of already signed contracts for a fragment, and fetches a viewing URL for
 * one contract. Each call runs on the io scheduler, retries once and delivers on the main thread
 * until the fragment is destroyed. Code 200 is success; any other code toasts the server message
 * and calls the matching ...Failed view callback, which also follows stream errors.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.AlreadySignContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: 已签署合同
 * <p>
 * ================================================
 */
@FragmentScope
public class AlreadySignContractPresenter extends BasePresenter<AlreadySignContractContract.Model, AlreadySignContractContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber so stream errors reach the global handler before the
     * view hears of them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger injects the model and view, which the base class then exposes as mModel and
     * mRootView.
     */
    @Inject
    public AlreadySignContractPresenter(AlreadySignContractContract.Model model, AlreadySignContractContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The params map is passed to the model as given. The full rows result goes to the view on
     * success.
     */
    public void listBComplete(HashMap<String, Object> params) {
        mModel.listBComplete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<ContractOwnerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<ContractOwnerEntity> result) {
                        // The view is null-checked here and in onError before any callback.
                        if (mRootView != null) {
                            if (result.getCode() == 200) {
                                mRootView.listBCompleteSuccess(result);
                            } else {
                                ToastUtils.showShort(result.getMsg());
                                mRootView.listBCompleteFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to RxErrorHandler first; the view then gets the same
                        // failure callback as for a non-200 code.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.listBCompleteFailed();
                        }
                    }
                });
    }

    /**
     * signType is not sent with the request. It is only handed back to the view with the result,
     * so the view knows which kind of signing the URL belongs to.
     */
    public void viewUrl(String contractInfoId, int signType) {
        mModel.viewUrl(contractInfoId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.getCode() == 200) {
                            mRootView.viewUrlSuccess(result, signType);
                            return;
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.viewUrlFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is reported through the handler, then viewUrlFailed is called.
                        mRootView.viewUrlFailed();
                    }
                });
    }

    /**
     * Base teardown runs first; then the injected helpers are cleared.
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
