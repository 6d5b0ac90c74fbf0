/*
 * Loads a page of project owners for an activity, filtered by project id and three text fields.
 * The request runs on the IO scheduler with one immediate retry, and results reach the view on the
 * main thread until the activity is destroyed. This chain adds no loading hooks, so the view gets
 * no loading state from this presenter. Success passes the rows result on. An unsuccessful flag
 * (after a toast) or an error both end in onUnsuccessful.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.OwnerListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OwnerListPresenter extends BasePresenter<OwnerListContract.Model, OwnerListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OwnerListPresenter(OwnerListContract.Model model, OwnerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The six arguments are forwarded in this order: project id, page number, page size, then the
     * bill name, code and unit name filters.
     */
    public void projectOwnerList(String projectId, int pageNum, int pageSize, String billName, String code, String unitName) {
        // With no doOnSubscribe in this chain, the second subscribeOn has no side effect of its
        // own to place on the main thread. The model call still runs on IO because the first
        // subscribeOn wins.
        mModel.projectOwnerList(projectId, pageNum, pageSize, billName, code, unitName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<OwnerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<OwnerEntity> result) {
                        if (result.isSuccess()) {
                            // The whole rows result goes to the view, which reads rows and any
                            // paging fields itself.
                            mRootView.projectOwnerListSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error and an unsuccessful reply share onUnsuccessful; only the toast
                        // on the reply path tells them apart.
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so projectOwnerList must not be called once the
        // activity is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
