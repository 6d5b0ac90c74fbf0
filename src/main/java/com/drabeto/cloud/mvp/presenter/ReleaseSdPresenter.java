/*
 * Publishes and edits a listing that carries images and a location. Images are uploaded one at a
 * time with uploadImag, which sends a multipart form and echoes the caller's index back with the
 * returned file data. The view then passes an imgs string to addSd or modifySd. Those two methods
 * copy their arguments into a JSON object under server field names and post it as an
 * application/json body. Every request shows and hides the loading indicator and delivers results
 * on the main thread. A reply with an unset success flag, or any thrown error, ends in onFailed.
 * Requests are bound to the Activity's DESTROY event.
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
import com.drabeto.cloud.mvp.contract.ReleaseSdContract;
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

@ActivityScope
public class ReleaseSdPresenter extends BasePresenter<ReleaseSdContract.Model, ReleaseSdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ReleaseSdPresenter(ReleaseSdContract.Model model, ReleaseSdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Uploads the file at path. The index is not sent to the server; it is captured by the
     * subscriber and passed back unchanged, so uploadImag(path, 2) ends in uploadSuccess(data, 2).
     * This lets the view match each reply to its image slot even when several uploads overlap.
     */
    public void uploadImag(String path, int index) {
        // parts(path) runs on the calling thread while the chain is being built, before any
        // scheduler applies. The file itself is read only when OkHttp writes the body on the io
        // thread, so a missing file surfaces through onError.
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
                        // The success path hands over the returned file data and the index. The
                        // failure path does not carry the index, so onFailed cannot tell which
                        // slot failed.
                        if (result.isSuccess()) {
                            mRootView.uploadSuccess(result.getData(), index);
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

    public void addSd(String name, String describe, String contact, String imgs, String province, String city, String area, String address, String longitude, String latitude) {
        // Argument names differ from the JSON keys: name becomes title, describe becomes content
        // and contact becomes phone. The other seven values keep their own names.
        JsonObject object = new JsonObject();
        object.addProperty("title", name);
        object.addProperty("content", describe);
        object.addProperty("phone", contact);
        object.addProperty("imgs", imgs);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("area", area);
        object.addProperty("address", address);
        object.addProperty("longitude", longitude);
        object.addProperty("latitude", latitude);
        // The chain matches the upload one: showLoading runs on the main thread because of the
        // second subscribeOn, and hideLoading runs on every ending, including dispose at DESTROY.
        mModel.addSd(json(object))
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
                            // Unlike the upload, the success callback receives the server message,
                            // not the data payload.
                            mRootView.addSdSuccess(result.getMsg());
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

    public void modifySd(String id, String name, String describe, String contact, String imgs, String province, String city, String area, String address, String longitude, String latitude) {
        // Builds the same ten fields as addSd plus the id, which is what separates an update from
        // a new listing in the request body.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("title", name);
        object.addProperty("content", describe);
        object.addProperty("phone", contact);
        object.addProperty("imgs", imgs);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("area", area);
        object.addProperty("address", address);
        object.addProperty("longitude", longitude);
        object.addProperty("latitude", latitude);
        mModel.modifySd(json(object))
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
                            // As with adding, the server message is passed to the view on success.
                            mRootView.modifySdSuccess(result.getMsg());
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
     * Serialises the JSON object to its string form and wraps it in a body typed application/json
     * with UTF-8 charset. Both addSd and modifySd share this body format.
     */
    private RequestBody json(JsonObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
    }

    /**
     * Builds a multipart form and returns only its parts for the model. The bizId field comes
     * first and the file second, the file part using the file's own name as its filename. The file
     * body is typed multipart/form-data.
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
     * Drops the injected references after the base teardown. Each request method hands
     * mErrorHandler to its subscriber, so none should be called once this has run.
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
