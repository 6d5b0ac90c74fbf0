/*
 * Loads three pieces of data for the contract-list screen and hands each to the view: category
 * rows, one project's detail and work-point rows. Every public method runs the same pipeline: the
 * model's Observable is subscribed on the IO scheduler, retried once without delay on error,
 * delivered on the main thread and disposed at the activity's DESTROY event. A result counts as
 * success only when its code is 200. Any other code shows the server message as a short toast and
 * calls the matching Failed callback, and a request or parse error calls that same callback.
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
import com.drabeto.cloud.mvp.contract.AddContractListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AddContractListPresenter extends BasePresenter<AddContractListContract.Model, AddContractListContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, so a failure is handled by this shared RxErrorHandler
     * before the view's failure callback runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddContractListPresenter(AddContractListContract.Model model, AddContractListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map is handed to the model unchanged, so this method places no rule on its keys or
     * values.
     */
    public void getCategoryList(HashMap<String, Object> map) {
        mModel.getCategoryList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<CategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<CategoryEntity> result) {
                        // Code 200 is the only success value. For example, a result with code 500
                        // takes the else branch, which toasts getMsg() and reports failure without
                        // passing the result on.
                        if (result.getCode() == 200) {
                            mRootView.getCategoryListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.getCategoryListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler process the error first. The view
                        // then gets the same failure callback it gets for a non-200 code.
                        super.onError(t);
                        mRootView.getCategoryListFailed();
                    }
                });

    }

    /**
     * Fetches a single project by id. Unlike the two list calls, the success callback receives a
     * CloudApiResult wrapping one ProjectListEntity rather than a rows result.
     */
    public void getProjectDetail(String id) {
        mModel.getProjectDetail(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<ProjectListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<ProjectListEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.getProjectDetailSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.getProjectDetailFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getProjectDetailFailed();
                    }
                });
    }

    /**
     * Uses the same pipeline and the same 200-only success rule as getCategoryList, this time for
     * work-point rows.
     */
    public void getWorkPointList(HashMap<String, Object> map) {
        mModel.getWorkPointList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<WorkPointEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<WorkPointEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.getWorkPointListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.getWorkPointListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getWorkPointListFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // BasePresenter's teardown runs first. After that, all four injected references are
        // nulled, so the presenter keeps none of them once the activity is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
