/*
 * Loads pages of SD entries for an activity and hands each page to the view. The request runs on
 * the io scheduler with one retry and shows loading on the main thread while it runs. It is
 * disposed when the activity is destroyed. A page with null rows and a failed request both end in
 * onReturnFailed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.SupplyAndDemandContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;


@ActivityScope
public class SupplyAndDemandPresenter extends BasePresenter<SupplyAndDemandContract.Model, SupplyAndDemandContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SupplyAndDemandPresenter(SupplyAndDemandContract.Model model, SupplyAndDemandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes page and size unchanged to the model's getSdList and reports the resulting
     * SDListEntity through getSDListSuccess. Because doOnSubscribe sits below retryWhen, a retry
     * re-sends without showing the loader again.
     */
    public void getCVList(int page, int size) {
        mModel.getSdList(page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<SDListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SDListEntity result) {
                        // Only null rows count as failure. An empty but non-null list still
                        // reaches getSDListSuccess, so the view sees an empty page as a success.
                        if (result.getRows() != null) {
                            mRootView.getSDListSuccess(result);
                        } else {
                            mRootView.onReturnFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to RxErrorHandler through super.onError, then
                        // onReturnFailed, the same callback used for null rows.
                        super.onError(t);
                        mRootView.onReturnFailed();
                    }
                });
    }

    /**
     * Base teardown first, then the injected fields are cleared. getCVList must not run
     * afterwards, as it passes mErrorHandler to its subscriber.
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
