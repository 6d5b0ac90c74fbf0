/*
 * Fetches the personal user info for a fragment-scoped screen and passes the user data to the
 * view. The request is retried once right away, delivered on the main thread and tied to the
 * fragment's DESTROY event. Any failure, from a false server flag or from the network, ends in
 * onUnsuccessful.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.WorkContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class WorkPresenter extends BasePresenter<WorkContract.Model, WorkContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkPresenter(WorkContract.Model model, WorkContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Unlike the list screens, only result.getData() reaches the view, not the wrapper with its
     * flag and message.
     */
    public void getPersonalUserInfo() {
        // FragmentEvent.DESTROY is used here, not an activity event, because the view belongs to a
        // fragment scope; the subscription is disposed when the fragment is destroyed.
        mModel.getPersonalUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getPersonalUserInfoSuccess(result.getData());
                        } else {
                            // A false server flag shows the server's message as a toast before the
                            // view is told.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the shared RxErrorHandler.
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
