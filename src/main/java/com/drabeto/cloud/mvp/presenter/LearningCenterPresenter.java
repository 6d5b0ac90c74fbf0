/*
 * Fetches one page of learning-centre entries filtered by title, and shows a loading indicator
 * while the request is active. The request runs on the io scheduler, is retried once without
 * delay, delivers on the main thread and is disposed when the fragment emits DESTROY. The entity
 * is passed to the view whole, with no success check, and only a thrown error leads to
 * onReturnFailed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.LearningCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class LearningCenterPresenter extends BasePresenter<LearningCenterContract.Model, LearningCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LearningCenterPresenter(LearningCenterContract.Model model, LearningCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The parameter order here is pageNum, pageSize, title, and the model receives them in that
     * same order.
     */
    public void getLcList(int pageNum, int pageSize, String title) {
        mModel.getLcList(pageNum, pageSize, title)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<LcCenterEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LcCenterEntity result) {
                        // The result is forwarded as is; the view receives the entity even if it
                        // carries a failure status.
                        mRootView.getLcListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The injected RxErrorHandler handles the throwable before onReturnFailed.
                        super.onError(t);
                        mRootView.onReturnFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
