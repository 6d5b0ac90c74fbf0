/*
 * Handles three account actions: logging out, exchanging a code through the model's getWXLogin
 * call, and binding an openId to the account. Each request runs on the io scheduler with one retry
 * and shows loading on the main thread while it runs. Each delivers results on the main thread and
 * is disposed when the activity reaches DESTROY. A server refusal is toasted and, like a transport
 * error, ends in onFail. Only bandingWx builds a request body, through the private json helper.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.SettingContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.WXEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the logout request with no arguments. On success only the server message is forwarded,
     * to loginOutSuccess.
     */
    public void loginOut() {
        mModel.loginOut()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.loginOutSuccess(result.getMsg());
                        } else {
                            // The refusal message is toasted here, so the view's onFail does not
                            // receive the text.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * Passes the code to getWXLogin unchanged. A successful result's WXEntity payload from getData
     * goes to getWXLoginSuccess, not the message.
     */
    public void wxLogin(String code) {
        mModel.getWXLogin(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<WXEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<WXEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getWXLoginSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to RxErrorHandler before onFail, so
                        // the shared handler still sees the transport failure.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * Wraps the openId in a one-field JSON object and posts it through the model. For example,
     * "abc" gives {"openId":"abc"}.
     */
    public void bandingWx(String openId) {
        JsonObject object = new JsonObject();
        object.addProperty("openId", openId);
        mModel.bandingWx(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    // The result type is a raw CloudApiResult, so only isSuccess and getMsg are
                    // read. A success carries nothing to the view beyond the bandingWxSuccess
                    // call.
                    @Override
                    public void onNext(CloudApiResult result) {
                        if (result.isSuccess()) {
                            mRootView.bandingWxSuccess();
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * Sends the object's compact JSON text as a JSON body, encoded in the UTF-8 charset named in
     * the media type.
     */
    private RequestBody json(JsonObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
    }

    /**
     * Base teardown first, then the injected fields are cleared. None of the three request methods
     * should run afterwards, since each passes mErrorHandler to its subscriber.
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
