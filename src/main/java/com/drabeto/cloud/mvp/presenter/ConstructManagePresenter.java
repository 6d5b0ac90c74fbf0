/*
 * Fetches a list of ConstructEntity items through the contract Model and reports the outcome to
 * the View. constructList runs the request on the io scheduler, retries it once and delivers the
 * result on the main thread. The chain is bound to the activity's DESTROY event, so no result
 * reaches the View after that. A successful response hands its data list to constructListSuccess;
 * a rejected response toasts its message, and both that case and a thrown error end in
 * onUnsuccessful.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.ConstructManageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ConstructManagePresenter extends BasePresenter<ConstructManageContract.Model, ConstructManageContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber built below, which routes thrown errors through it
     * before the overridden onError continues.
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
    public ConstructManagePresenter(ConstructManageContract.Model model, ConstructManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All five filters reach the Model as given, null or empty included; no loading indicator is
     * shown or hidden around this request.
     */
    public void constructList(String projectId, String structureLevel, String createBy, String status, String parentId) {
        mModel.constructList(projectId, structureLevel, createBy, status, parentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ConstructEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ConstructEntity> result) {
                        // Only getData() goes to the View on success, not the wrapper; on failure
                        // the server's message is toasted before the View is told.
                        if (result.isSuccess()) {
                            mRootView.constructListSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first keeps the shared error handling, then the View gets
                        // the same onUnsuccessful call as for a rejected response.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are released after the base cleanup, so this presenter cannot serve
        // requests once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
