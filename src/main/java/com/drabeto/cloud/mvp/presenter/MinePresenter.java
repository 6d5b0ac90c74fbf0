/*
 * Fetches personal info and a second user info for a fragment. The first call reports success or
 * failure to the view. The second only stores its data through MMKVUtil and tells the view
 * nothing. Both run on io with one retry, deliver on the main thread, show loading on subscribe,
 * hide it in doFinally and are disposed at the fragment DESTROY event.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.MineContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.drabeto.cloud.app.utils.MMKVUtil;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void getPersonalUserInfo() {
        // showLoading runs on the main thread because doOnSubscribe sits below the main-thread
        // subscribeOn, while the call itself runs on io.
        mModel.getPersonalUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity> result) {
                        // On success the data is passed to the view without a null check. On a
                        // server failure the message is toasted and onUnsuccessful is called.
                        if (result.isSuccess()) {
                            mRootView.getPersonalUserInfoSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Thrown errors are reported by the error handler and then signalled to
                        // the view, without a toast.
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Each call shows and hides the loading indicator in its own chain.
     */
    public void getUserInfo2() {
        mModel.getUserInfo2()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity2>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity2> result) {
                        // The data is stored whenever it is non-null, whatever isSuccess reports.
                        // Null data leaves the stored user info unchanged, and the view is not
                        // notified either way.
                        if (result.getData() != null) MMKVUtil.getInstance().putUserInfo2(result.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
