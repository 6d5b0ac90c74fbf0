/*
 * Uploads one local file as a multipart form and reports the outcome to the fragment's view.
 * upload builds the form, passes its parts to the model, runs the request on an IO thread, and
 * handles loading and results on the main thread. A reply with isSuccess false also ends in
 * uploadFailed, after a toast of the server's msg.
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
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class AddOwnerContractStep3Presenter extends BasePresenter<AddOwnerContractStep3Contract.Model, AddOwnerContractStep3Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddOwnerContractStep3Presenter(AddOwnerContractStep3Contract.Model model, AddOwnerContractStep3Contract.View rootView) {
        super(model, rootView);
    }

    public void upload(String path) {
        File file = new File(path);
        // The file is not read here; OkHttp reads its bytes only when the request body is written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bizId", "");
        // The part's filename is the last segment of the path, so "/a/b/photo.jpg" is sent as
        // photo.jpg.
        builder.addFormDataPart("file", file.getName(), requestBody);
        // Operator order matters here. The first subscribeOn puts the request on an IO thread, and
        // the second, below doOnSubscribe, makes showLoading run on the main thread. retryWhen
        // sits above doOnSubscribe, so its one retry re-subscribes only to the request and
        // showLoading is not called again. doFinally after observeOn hides loading on the main
        // thread after success, error, or disposal at fragment DESTROY.
        mModel.upload(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.uploadSuccess(data.getData());
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.uploadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError hands the throwable to the injected RxErrorHandler, and
                        // then the view is told through uploadFailed.
                        super.onError(t);
                        mRootView.uploadFailed();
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
