/*
 * Feeds a Fragment with a location-aware recommendation result and a paged bidding list. Each
 * request shows a loading indicator when it is subscribed and hides it when it finishes, whatever
 * the outcome. Results are delivered on the main thread. A reply with its success flag set goes to
 * the request's own callback. An unset flag toasts the server message, and every failure, flagged
 * or thrown, ends in onReturnFailed. Because the presenter lives in fragment scope, its
 * subscriptions are bound to the Fragment's DESTROY event rather than an Activity's.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.RecommendContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class RecommendPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the title filter and the coordinates to the model as strings. Any parsing or checking
     * of longitude and latitude happens outside this presenter.
     */
    public void getRecommendList(String title, String longitude, String latitude) {
        // The second subscribeOn, placed after doOnSubscribe, makes showLoading run on the main
        // thread, while the first subscribeOn keeps the network call on io. doFinally fires on
        // completion, on error and on dispose, so hideLoading also runs when DESTROY cuts the
        // request short.
        mModel.getRecommendList(title, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<RecommendEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<RecommendEntity> result) {
                        // Here the result is a single CloudApiResult, not a rows wrapper, and it
                        // is passed whole to the view.
                        if (result.isSuccess()) {
                            mRootView.getRecommendListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onReturnFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Super reports the throwable through the shared handler first, then the
                        // view gets the same failure callback used when the success flag is unset.
                        super.onError(t);
                        mRootView.onReturnFailed();
                    }
                });
    }

    /**
     * Pages through bidding entries filtered by name. It uses the same loading, retry and
     * lifecycle chain as the recommendation request, so one retry with zero delay happens before
     * any error is reported.
     */
    public void getBiddingList(int pageNum, int pageSize, String name) {
        mModel.getBiddingList(pageNum, pageSize, name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<BiddingEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<BiddingEntity> result) {
                        if (result.isSuccess()) {
                            // The full rows wrapper is forwarded so the view can read whatever the
                            // response carries.
                            mRootView.getBiddingListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onReturnFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onReturnFailed();
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown. Both request methods hand
     * mErrorHandler to their subscriber, so neither should run after this.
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
