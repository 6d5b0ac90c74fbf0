/*
 * Runs an identity verification flow against the server. It uploads an image file, sends an image
 * url to idFront, submits the full set of identity fields with realName, and loads the current
 * user's info. Every request uses the same chain: io scheduler, one retry, loading shown on the
 * main thread, results on the main thread, and disposal on activity DESTROY. A server refusal is
 * toasted and, like a transport error, ends in onFailed. No request method here calls another, so
 * the view decides their order. The private json and parts helpers build the bodies.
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
import com.drabeto.cloud.mvp.contract.VerifiedContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.IdFrontEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class VerifiedPresenter extends BasePresenter<VerifiedContract.Model, VerifiedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VerifiedPresenter(VerifiedContract.Model model, VerifiedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The multipart parts are built from the path on the calling thread before subscription. A
     * success hands the FileEntity payload to uploadSuccess, while a refusal toasts its message
     * and calls onFailed.
     */
    public void uploadImag(String path) {
        mModel.upload(parts(path))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.uploadSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    /**
     * Sends the url as a one-field JSON object, so "u" becomes {"url":"u"}. A success passes the
     * IdFrontEntity payload, not the message, to idFrontSuccess.
     */
    public void idFront(String url) {
        JsonObject object = new JsonObject();
        object.addProperty("url", url);
        mModel.idFront(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<IdFrontEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<IdFrontEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.idFrontSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    /**
     * Maps eleven parameters to JSON keys in insertion order. Four keys differ from their
     * parameters: name becomes realName, frontUrl becomes idCardFront, backUrl becomes idCardBack
     * and birth becomes birthday. The other seven keep their names. Every value is sent as given,
     * with no checks here. A success forwards only the server message to realNameSuccess.
     */
    public void realName(String name, String frontUrl, String backUrl, String birth, String address, String idCard, String nation, String sex, String issue, String issueDate, String expiryDate) {
        JsonObject object = new JsonObject();
        object.addProperty("realName", name);
        object.addProperty("idCardFront", frontUrl);
        object.addProperty("idCardBack", backUrl);
        object.addProperty("birthday", birth);
        object.addProperty("address", address);
        object.addProperty("idCard", idCard);
        object.addProperty("nation", nation);
        object.addProperty("sex", sex);
        object.addProperty("issue", issue);
        object.addProperty("issueDate", issueDate);
        object.addProperty("expiryDate", expiryDate);
        mModel.realName(json(object))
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
                            mRootView.realNameSuccess(result.getMsg());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    /**
     * Takes no arguments. The UserEntity payload of a successful result goes to
     * getPersonalUserInfoSuccess.
     */
    public void getPersonalUserInfo() {
        mModel.getPersonalUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getPersonalUserInfoSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler process the throwable before the
                        // view's onFailed runs.
                        super.onError(t);
                        mRootView.onFailed();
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
     * Returns two parts in order. First comes a bizId form field with an empty value, then the
     * file under the field name file, with the file's own name as its filename. The file body is
     * typed multipart/form-data. OkHttp reads the file from disk when it writes the request, not
     * here.
     */
    private List<MultipartBody.Part> parts(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bizId", "");
        builder.addFormDataPart("file", file.getName(), requestFile);
        return builder.build().parts();
    }

    /**
     * Base teardown first, then the injected fields are cleared. No request method should run
     * afterwards, because each hands mErrorHandler to its subscriber.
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
