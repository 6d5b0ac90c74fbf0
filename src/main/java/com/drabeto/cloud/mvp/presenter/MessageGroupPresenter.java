/*
 * Loads one page of grouped messages for a given id and title and passes the page result to the
 * view. The request runs on io with one retry. A loading indicator is shown on subscribe and
 * hidden when the chain completes, fails or is disposed at activity DESTROY.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.MessageGroupContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MessageGroupPresenter extends BasePresenter<MessageGroupContract.Model, MessageGroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MessageGroupPresenter(MessageGroupContract.Model model, MessageGroupContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum, pageSize, id and title go to the model unchanged; this method adds no paging or
     * filter checks.
     */
    public void messageListGroup(int pageNum, int pageSize, String id, String title) {
        // doOnSubscribe sits between the two subscribeOn calls, so showLoading runs on the main
        // thread while the request runs on io. doFinally sits upstream of the lifecycle binding,
        // so disposal at DESTROY also calls hideLoading.
        mModel.messageGroup(pageNum, pageSize, id, title)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<MessageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<MessageEntity> result) {
                        // The whole rows result goes to the view rather than only its data.
                        if (result.isSuccess()) {
                            mRootView.messageListSuccess(result);
                        } else {
                            // Server-side failures toast the message and notify the view. Thrown
                            // errors reach onError instead and skip the toast.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the throwable, and then the view is notified
                        // of the failure.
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
