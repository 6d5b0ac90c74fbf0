/*
 * Sends the bid screen's network calls: two file uploads and one JSON submission, each started by
 * the view and answered through a callback on that same view. fileParts turns a local path into
 * the single multipart part that both upload methods need. Each call runs its request on an IO
 * thread, retries once on error, delivers on the main thread and is disposed when the activity is
 * destroyed. A reply whose success flag is false shows its message as a toast and calls
 * onUnsuccessful, the same callback a thrown error reaches.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.WantBidContract;
import com.drabeto.cloud.mvp.model.entity.BillQuantitiesEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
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
public class WantBidPresenter extends BasePresenter<WantBidContract.Model, WantBidContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WantBidPresenter(WantBidContract.Model model, WantBidContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Wraps the file at path in a one-part multipart form under the field name "file", keeping the
     * file's own name. Only the parts are returned, so the model can place them in its own
     * request. OkHttp reads the file when the body is written, not here, so a bad path fails
     * inside the request stream rather than at this call.
     */
    private List<MultipartBody.Part> fileParts(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestFile);
        return builder.build().parts();
    }

    /**
     * type 2: 企业资质图片, type 3: 保证金截图; position and type come back with the result.
     */
    public void uploadImag(String path, int position, int type) {
        // The subscriber captures position and type and passes them back unchanged with the
        // uploaded file's data, so the view can tell which slot of which image list the result
        // belongs to.
        mModel.upload(fileParts(path))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.uploadSuccess(result.getData(), position, type);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber hands the throwable to the injected RxErrorHandler
                        // first, and the view is told afterwards.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * 上传工程量清单 (xls/xlsx); the server answers with the parsed rows.
     */
    public void biddingUpload(String biddingId, String xlsPath) {
        // biddingId goes to the model alongside the sheet's single part. On success only the
        // result's data list reaches the view, not the wrapper.
        mModel.biddingUpload(biddingId, fileParts(xlsPath))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<BillQuantitiesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<BillQuantitiesEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.biddingUploadSuccess(result.getData());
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

    public void tender(String json) {
        // The caller supplies json already serialised, and it is sent as-is as a UTF-8 JSON body;
        // nothing here checks its shape. Because the chain retries once, a failed submission is
        // sent a second time.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        mModel.tender(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // The string data returned with a successful submission is passed
                            // through unread.
                            mRootView.tenderSuccess(result.getData());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
