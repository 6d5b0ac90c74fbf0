/*
 * Drives a paged project list screen and project deletion. Each request method asks the contract
 * model for data, runs the call on the io scheduler with one immediate retry, and observes the
 * result on the main thread. When a response's success flag is set, it goes to the matching view
 * callback. When the flag is not set, the server message is shown as a short toast and then
 * onUnsuccessful is called. A thrown error first goes to the injected RxErrorHandler and then to
 * the same onUnsuccessful. Subscriptions are bound to the Activity's DESTROY event.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.ProjectManageListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ProjectManageListPresenter extends BasePresenter<ProjectManageListContract.Model, ProjectManageListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ProjectManageListPresenter(ProjectManageListContract.Model model, ProjectManageListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes all six filters to the model unchanged. The whole CloudApiRowsResult, not a list
     * pulled out of it, is handed to projectListSuccess, so the view reads what it needs from the
     * wrapper.
     */
    public void projectList(int pageNum, int pageSize, String subjectName, String projectName, String status, String projectStatus) {
        // The second subscribeOn does not move the request: the io scheduler placed first still
        // runs the network call. RetryWithDelay(1, 0) resubscribes at most once with no wait, so a
        // single transient error can still succeed. Binding to DESTROY disposes the request when
        // the Activity is destroyed, so no callback reaches a destroyed view.
        mModel.projectList(pageNum, pageSize, subjectName, projectName, status, projectStatus)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<ProjectListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<ProjectListEntity> result) {
                        // A response can arrive normally yet report failure. This flag, not the
                        // transport outcome, decides which view callback runs.
                        if (result.isSuccess()) {
                            mRootView.projectListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets the shared error handler report the throwable
                        // before the view is told the request failed.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Deletes one project by id. On success the response's data string, not its message, is passed
     * to delProjectSuccess.
     */
    public void delProject(String id) {
        mModel.delProject(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // Only the data payload is forwarded here, so the view never sees the
                            // server message on success.
                            mRootView.delProjectSuccess(result.getData());
                        } else {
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
     * Clears the presenter's references to the injected objects after the base teardown. The
     * request methods read mErrorHandler when they subscribe, so they must not be called after
     * this.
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
