/*
 * Submits a new contract template to the server and tells the view whether it worked. The caller
 * builds the RequestBody. addContractTemplate sends it through the model on the IO scheduler,
 * retries once without delay on error, and delivers the outcome on the main thread until the
 * activity is destroyed. A server rejection and a request error both end in the view's single
 * onUnsuccessful callback.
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
import com.drabeto.cloud.mvp.contract.AddContractTemplateActivityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

@ActivityScope
public class AddContractTemplateActivityPresenter extends BasePresenter<AddContractTemplateActivityContract.Model, AddContractTemplateActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddContractTemplateActivityPresenter(AddContractTemplateActivityContract.Model model, AddContractTemplateActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * params is not read or changed here. After a first error, RetryWithDelay(1, 0) resubscribes
     * once with the same body, with no delay.
     */
    public void  addContractTemplate(RequestBody params){
        mModel.addContractTemplate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                               @Override
                               public void onNext(CloudApiResult result) {
                                   // The raw CloudApiResult is checked by code alone: only 200 is
                                   // success. The whole result is then handed to
                                   // addContractTemplateSuccess.
                                   if (result.getCode() == 200) {
                                       mRootView.addContractTemplateSuccess(result);
                                   } else {
                                       // For any code other than 200, the server's message is
                                       // toasted and the view is told of the failure without
                                       // receiving the result.
                                       ToastUtils.showShort(result.getMsg());
                                       mRootView.onUnsuccessful();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // The error goes to RxErrorHandler first. The view then gets
                                   // the same onUnsuccessful used for non-200 codes, so it cannot
                                   // tell the two cases apart from the callback alone.
                                   super.onError(t);
                                   mRootView.onUnsuccessful();
                               }
                           }

                );
    }
    @Override
    public void onDestroy() {
        // Runs BasePresenter's teardown, then drops the four injected references so none outlive
        // the activity.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
