/*
 * Runs the login screen's requests: login by phone and code, login by username and password,
 * fetching a code entity and an SMS code, wxLogin's code exchange and login by unionId, plus two
 * user-info lookups. Requests with several fields build a JSON object and send it through body().
 * Every model call passes through apply(), which runs it on the io scheduler with one immediate
 * retry, returns on the main thread and stops at activity destroy. Successful data goes to the
 * matching view callback, and most failures toast the server message and call onFail. getUserInfo2
 * instead writes its result to MMKVUtil and never calls the view.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.contract.CodeLoginContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WXEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.Model, CodeLoginContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; it is null after onDestroy, so no request may
     * be started then.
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
    public CodeLoginPresenter(CodeLoginContract.Model model, CodeLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base cleanup runs first, then the helpers are dropped; a request issued after this would
     * hand a null handler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * loginType is always sent as "0"; the other four values are added without any check.
     */
    public void smsLogin(String phone, String code, String port, String unionId) {
        JsonObject param = new JsonObject();
        param.addProperty("mobile", phone);
        param.addProperty("code", code);
        param.addProperty("port", port);
        param.addProperty("unionId", unionId);
        param.addProperty("loginType", "0");
        apply(mModel.smsLogin(body(param))).subscribe(new ErrorHandleSubscriber<CloudApiResult<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<LoginEntity> result) {
                // Success needs both the flag and non-null data; a successful response with no
                // data is treated as a failure and toasts getMsg.
                if (result.isSuccess() && result.getData() != null) {
                    mRootView.smsLoginSuccess(result.getData());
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
     * On a rejected login the whole result goes to pwdLoginFailCheck rather than onFail, so the
     * view receives the server's code and message; only a thrown error calls onFail.
     */
    public void pwdLogin(String user, String pwd, String port, String code, String uuid) {
        JsonObject param = new JsonObject();
        param.addProperty("username", user);
        param.addProperty("password", pwd);
        param.addProperty("port", port);
        param.addProperty("code", code);
        param.addProperty("uuid", uuid);
        // Subscribes to the raw CloudApiResult, so getData is untyped and must be converted before
        // use.
        apply(mModel.pwdLogin(body(param))).subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    Gson gson = new Gson();
                    // Round-trips the data through JSON to obtain a LoginEntity: toJson writes
                    // whatever object Gson produced, and fromJson reads it back with the target
                    // type. Success then shares smsLoginSuccess with the SMS login path.
                    LoginEntity entity = gson.fromJson(gson.toJson(result.getData()), LoginEntity.class);
                    mRootView.smsLoginSuccess(entity);
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.pwdLoginFailCheck(result);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.onFail();
            }
        });
    }

    public void getPersonalUserInfo() {
        apply(mModel.getPersonalUserInfo()).subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<UserEntity> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mRootView.getPersonalUserInfoSuccess(result.getData());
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
     * Has no failure branch and no onError override: a failure flag is ignored, and an error
     * reaches only the global RxErrorHandler. Only non-null successful data is written to
     * MMKVUtil.
     */
    public void getUserInfo2() {
        apply(mModel.getUserInfo2()).subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity2>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<UserEntity2> result) {
                if (result.isSuccess() && result.getData() != null) {
                    MMKVUtil.getInstance().putUserInfo2(result.getData());
                }
            }
        });
    }

    /**
     * No onError override, so a network error reaches RxErrorHandler but not onFail; only a
     * response flagged as a failure calls onFail.
     */
    public void getCode() {
        apply(mModel.getCode()).subscribe(new ErrorHandleSubscriber<CloudApiResult<CodeEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<CodeEntity> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mRootView.getCodeSuccess(result.getData());
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.onFail();
                }
            }
        });
    }

    public void getSMSCode(String phone, String port, String code, String uuid) {
        JsonObject param = new JsonObject();
        param.addProperty("mobile", phone);
        param.addProperty("port", port);
        param.addProperty("code", code);
        param.addProperty("uuid", uuid);
        apply(mModel.getSMSCode(body(param))).subscribe(new ErrorHandleSubscriber<CloudApiResult<CodeEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<CodeEntity> result) {
                // Only the flag is checked here, so getSMSCodeSuccess may receive null data;
                // errors, as in getCode, bypass onFail.
                if (result.isSuccess()) {
                    mRootView.getSMSCodeSuccess(result.getData());
                } else {
                    ToastUtils.showShort(result.getMsg());
                    mRootView.onFail();
                }
            }
        });
    }

    /**
     * The code is passed to the model as a plain argument, not as a JSON body.
     */
    public void wxLogin(String code) {
        apply(mModel.wxLogin(code)).subscribe(new ErrorHandleSubscriber<CloudApiResult<WXEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<WXEntity> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mRootView.getWXLoginSuccess(result.getData());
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
     * Logs in by unionId; a successful LoginEntity goes to authWXLoginSuccess, a callback separate
     * from smsLoginSuccess.
     */
    public void authWXLogin(String unionId) {
        apply(mModel.authWXLogin(unionId)).subscribe(new ErrorHandleSubscriber<CloudApiResult<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<LoginEntity> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mRootView.authWXLoginSuccess(result.getData());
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
     * Serialises the JSON object to its compact string form and labels it as UTF-8 JSON for the
     * request body.
     */
    private static RequestBody body(JsonObject param) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), param.toString());
    }

    /**
     * Applies the shared scheduling to every request. The io subscribeOn is nearest the source, so
     * the request itself runs there. RetryWithDelay(1, 0) re-subscribes once with no wait, so a
     * failure is tried twice. observeOn moves callbacks to the main thread, and bindUntilEvent
     * ends delivery at DESTROY. mRootView is read each time apply runs.
     */
    private <T> Observable<T> apply(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
    }
}
