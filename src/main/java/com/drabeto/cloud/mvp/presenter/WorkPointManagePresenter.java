/*
 * Loads paged category lists and paged work-point lists for a management screen and hands each
 * result to its own view callback. Both requests run on the IO scheduler, are retried once
 * immediately, report on the main thread and are dropped once the activity is destroyed. A false
 * server flag shows the server's message as a toast. That case and network errors both end in the
 * same onUnsuccessful callback, so the view cannot tell which of the two lists failed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.WorkPointManageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WorkPointManagePresenter extends BasePresenter<WorkPointManageContract.Model, WorkPointManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkPointManagePresenter(WorkPointManageContract.Model model, WorkPointManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum and pageSize select the page, and the string arguments are forwarded to the model as
     * filters in the order given.
     */
    public void getCategoryList(int pageNum, int pageSize, String projectId, String name, String createBy, String status) {
        // RetryWithDelay(1, 0) allows one immediate resubscription, so the call is attempted at
        // most twice before onError.
        mModel.getCategoryList(pageNum, pageSize, projectId, name, createBy, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<CategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<CategoryEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getCategoryListSuccess(result);
                        } else {
                            // Shows the server message before reporting the failure.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Takes ten filter values and passes each straight to the model, so callers must keep the
     * argument order; several adjacent ones are plain strings that the compiler cannot tell apart.
     */
    public void getWorkPointList(int pageNum, int pageSize, String subjectId, String projectId, String workAreaId, String pointName, String categoryName, String principal, String status, String auditStatus) {
        mModel.getWorkPointList(pageNum, pageSize, subjectId, projectId, workAreaId, pointName, categoryName, principal, status, auditStatus)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<WorkPointEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<WorkPointEntity> result) {
                        // Only a success flag lets the rows through, and the whole result object,
                        // not just its data, goes to the view.
                        if (result.isSuccess()) {
                            mRootView.getWorkPointListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber forwards the error to the global handler before the
                        // view is notified.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
