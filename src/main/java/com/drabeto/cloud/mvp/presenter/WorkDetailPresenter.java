/*
 * Feeds a fragment's work page with five independent requests: a banner list, notices, user
 * status, the system tree for an id and the full work list. Each public method starts one request
 * and answers through its own view callback, so the methods can be called in any order, and
 * replies arrive in whatever order the network returns them. All five run the request on IO, retry
 * once, deliver on the main thread and are disposed on fragment DESTROY. Any failure, whether a
 * reply marked unsuccessful or a thrown error, ends in the shared onFailed callback.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserStatus;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.WorkDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class WorkDetailPresenter extends BasePresenter<WorkDetailContract.Model, WorkDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkDetailPresenter(WorkDetailContract.Model model, WorkDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * This is a row-style result, and only getRows() is passed on, so the other wrapper fields
     * never reach the view.
     */
    public void getBanner(String id) {
        mModel.getBanner(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<WorkBanner>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<WorkBanner> result) {
                        if (result.isSuccess()) {
                            mRootView.getBannerSuccess(result.getRows());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onFailed takes no arguments, so from this callback alone the view cannot
                        // tell which of the five requests failed.
                        mRootView.onFailed();
                    }
                });
    }

    public void getNotice(String title) {
        // The first two arguments are fixed at 1 and 10, so callers vary only the title, and
        // repeated calls send the same two values.
        mModel.getNotice(1, 10, title)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<WorkNotice>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<WorkNotice> result) {
                        if (result.isSuccess()) {
                            // As with the banner, only the rows reach the view.
                            mRootView.getNoticeSuccess(result.getRows());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    public void getUserStatus(String id) {
        // Unlike the two row-style calls, this passes getData(), a single WorkUserStatus, to the
        // view.
        mModel.getUserStatus(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<WorkUserStatus>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<WorkUserStatus> result) {
                        if (result.isSuccess()) {
                            mRootView.getUserStatus(result.getData());
                        } else {
                            // The server message is shown as a toast, followed by the same
                            // onFailed that network errors reach.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    public void getWorkTreeSystem(String id) {
        // The id is passed unchanged. On success the list data, not the wrapper, goes to the
        // view's getWorkTreeSystem.
        mModel.getWorkTreeSystem(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<WorkSystem>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<WorkSystem> result) {
                        if (result.isSuccess()) {
                            mRootView.getWorkTreeSystem(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    public void getWorkListAll() {
        // This takes no parameters, so each call re-requests the whole list.
        mModel.getWorkListAll()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<WorkUserSelect>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<WorkUserSelect> result) {
                        if (result.isSuccess()) {
                            mRootView.getWorkListAll(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected helpers are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
