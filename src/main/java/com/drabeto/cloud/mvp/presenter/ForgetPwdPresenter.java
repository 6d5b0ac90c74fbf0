/*
 * Drives three requests against the model. The first fetches a code entity. The second requests an
 * SMS code for a mobile number with a code and uuid. The third changes the password using a mobile
 * number, code and new password. Each request goes through apply, which adds the shared threading,
 * single retry, loading indicator and DESTROY binding. The two posting requests build their JSON
 * bodies with body. Each path reports success through its own view method, and any failure, either
 * a result reporting failure or an error, through onFail.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.drabeto.cloud.mvp.contract.ForgetPwdContract;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.google.gson.JsonObject;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    /**
     * Nulled in onDestroy along with the other injected fields; each request passes this handler
     * to its subscriber when it is built.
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
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Takes no arguments. The data of a successful result, a CodeEntity, goes to getCodeSuccess.
     */
    public void getCode() {
        apply(mModel.getCode()).subscribe(new ErrorHandleSubscriber<CloudApiResult<CodeEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<CodeEntity> result) {
                if (result.isSuccess()) {
                    mRootView.getCodeSuccess(result.getData());
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.onFail();
                }
            }

            @Override
            public void onError(Throwable t) {
                // The RxErrorHandler sees the throwable first, then the view is told through
                // onFail.
                super.onError(t);
                mRootView.onFail();
            }
        });
    }

    /**
     * The phone argument is sent under the key "mobile", so phone p, code c and uuid u post
     * {"mobile":"p","code":"c","uuid":"u"}.
     */
    public void getForgetSMSCode(String phone, String code, String uuid) {
        JsonObject param = new JsonObject();
        param.addProperty("mobile", phone);
        param.addProperty("code", code);
        param.addProperty("uuid", uuid);
        apply(mModel.getForgetSMSCode(body(param))).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                if (result.isSuccess()) {
                    mRootView.getForgetSMSCodeSuccess(result.getData());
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
     * Uses the same "mobile" and "code" keys as getForgetSMSCode, with the new password under
     * "password".
     */
    public void modifyPwd(String phone, String code, String password) {
        JsonObject param = new JsonObject();
        param.addProperty("mobile", phone);
        param.addProperty("code", code);
        param.addProperty("password", password);
        apply(mModel.modifyPwd(body(param))).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                if (result.isSuccess()) {
                    mRootView.modifyPwdSuccess(result.getData());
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
     * Static because it needs no presenter state. It serializes the object with toString and
     * labels the body application/json with a UTF-8 charset.
     */
    private static RequestBody body(JsonObject param) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), param.toString());
    }

    /**
     * Shared by all three requests, so a change here alters each of them. The source subscribes on
     * io and one failed attempt is retried at once. showLoading runs on the main thread at
     * subscription, and results arrive on the main thread. hideLoading runs when the stream ends
     * or is disposed, and the subscription is dropped when the activity is destroyed.
     */
    private <T> Observable<T> apply(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
    }
}
