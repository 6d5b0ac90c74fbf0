/*
 * Sends business-license data to the server in three kinds of request. uploadImag sends a local
 * file as a multipart form and gives the returned FileEntity to the view. ocrIcredit sends an
 * image URL for recognition and gets back a BusinessLicenseEntity. createCompany turns the entered
 * fields into a JSON body, and switches to editCompany when an id is present. Each request runs
 * through the same RxJava chain on the injected model, and its outcome goes to a view success or
 * failure callback; a result the server refuses also toasts its message.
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
import com.drabeto.cloud.mvp.contract.CreatBusinessContract;
import com.drabeto.cloud.mvp.model.entity.BusinessLicenseEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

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

/**
 * One instance exists per activity scope. Dagger builds it through the injected constructor and
 * fills the four fields afterwards by field injection, so the constructor must not use them.
 */
@ActivityScope
public class CreatBusinessPresenter extends BasePresenter<CreatBusinessContract.Model, CreatBusinessContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so a failed request is reported centrally
     * before the view's own failure callback runs.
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
    public CreatBusinessPresenter(CreatBusinessContract.Model model, CreatBusinessContract.View rootView) {
        super(model, rootView);
    }

    public void uploadImag(String path) {
        // The model call runs on the io scheduler because the first subscribeOn decides the thread
        // for everything upstream of it. The second subscribeOn makes doOnSubscribe, and so
        // showLoading, run on the main thread. retryWhen sits above doOnSubscribe, so the single
        // retry that RetryWithDelay(1, 0) allows re-subscribes only to the request, and the loader
        // is shown once. doFinally sits after observeOn, so it runs on the main thread after
        // success, error or disposal. The lifecycle binding ends the stream when the activity is
        // destroyed.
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
                        // A response can arrive without a transport error yet still be refused by
                        // the server. isSuccess separates the two cases, so only accepted uploads
                        // reach uploadSuccess, and only the FileEntity payload is passed on.
                        if (result.isSuccess()) {
                            mRootView.uploadSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError hands the throwable to mErrorHandler. The view callback
                        // follows, so the screen leaves its waiting state whether the failure came
                        // from the network or from the server's flag.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    public void ocrIcredit(String imgUrl) {
        // Sends only the image URL string. Both a refused result and a thrown error end in
        // ocrIcreditFailed rather than in the shared onUnsuccessful.
        mModel.ocrIcredit(imgUrl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<BusinessLicenseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<BusinessLicenseEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.ocrIcreditSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.ocrIcreditFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.ocrIcreditFailed();
                    }
                });
    }

    public void createCompany(boolean manual, String id, String imgUrl, String name, String businessLicense, String legalPerson, String address, String effDate, String businessScope, String type, String registerDate, String registerCapital) {
        // A null or empty id means a new company. Any other value, for example "42", passes every
        // argument to editCompany, which adds an "id" property and calls a different model method.
        // The return stops the create request from also being sent.
        if (id != null && !id.isEmpty()) {
            editCompany(manual, id, imgUrl, name, businessLicense, legalPerson, address, effDate, businessScope, type, registerDate, registerCapital);
            return;
        }
        // The property names here are the request keys the server receives. Gson keeps a null
        // argument as a JSON null entry rather than dropping it. No "id" key is written on this
        // path.
        JsonObject object = new JsonObject();
        object.addProperty("manual", manual);
        object.addProperty("businessLicenseImg", imgUrl);
        object.addProperty("name", name);
        object.addProperty("businessLicense", businessLicense);
        object.addProperty("legalPerson", legalPerson);
        object.addProperty("address", address);
        object.addProperty("effDate", effDate);
        object.addProperty("businessScope", businessScope);
        object.addProperty("type", type);
        object.addProperty("registerDate", registerDate);
        object.addProperty("registerCapital", registerCapital);
        // On success the whole CloudApiResult goes to the view, not only its data, unlike the
        // upload and OCR callbacks.
        mModel.createCompany(json(object))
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
                            mRootView.createCompanySuccess(result);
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
     * Callable directly as well as from createCompany. It sends the id exactly as given, and its
     * body matches createCompany's except for the extra "id" key written first.
     */
    public void editCompany(boolean manual, String id, String imgUrl, String name, String businessLicense, String legalPerson, String address, String effDate, String businessScope, String type, String registerDate, String registerCapital) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("manual", manual);
        object.addProperty("businessLicenseImg", imgUrl);
        object.addProperty("name", name);
        object.addProperty("businessLicense", businessLicense);
        object.addProperty("legalPerson", legalPerson);
        object.addProperty("address", address);
        object.addProperty("effDate", effDate);
        object.addProperty("businessScope", businessScope);
        object.addProperty("type", type);
        object.addProperty("registerDate", registerDate);
        object.addProperty("registerCapital", registerCapital);
        mModel.editCompany(json(object))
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
                            // Reports through editCompanySuccess, so the view can tell an edit
                            // from a create even though both use onUnsuccessful for failures.
                            mRootView.editCompanySuccess(result);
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

    private RequestBody json(JsonObject object) {
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8, so names and
        // addresses with non-ASCII characters are sent intact.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
    }

    private List<MultipartBody.Part> parts(String path) {
        // The path is not checked here. OkHttp reads the file only when it writes the request
        // body, so a missing or unreadable file shows up later through the subscriber's onError
        // path.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // bizId is sent as an empty form field, added before the file part, so the parts keep that
        // order.
        builder.addFormDataPart("bizId", "");
        builder.addFormDataPart("file", file.getName(), requestFile);
        return builder.build().parts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so once its activity is gone the presenter no longer holds
        // the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
