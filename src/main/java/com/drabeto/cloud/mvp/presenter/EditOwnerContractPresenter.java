/*
 * Supports editing an owner contract. It fetches the owner's contract details, loads a user list
 * for selection, uploads an image file and submits the edited owner. Each method sends one model
 * request through the same RxJava chain: the network call runs on the io scheduler with one
 * immediate retry, loading is shown and hidden on the main thread, and the stream is disposed when
 * the activity is destroyed. A refused result toasts the server message and, like a thrown error,
 * ends in that method's own failed callback. modifyOwner takes a body the caller has already
 * built, while uploadImag builds its multipart request itself.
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
import com.drabeto.cloud.mvp.contract.EditOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Scoped to one activity. The four injected fields arrive by field injection after the constructor
 * runs and are cleared in onDestroy.
 */
@ActivityScope
public class EditOwnerContractPresenter extends BasePresenter<EditOwnerContractContract.Model, EditOwnerContractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EditOwnerContractPresenter(EditOwnerContractContract.Model model, EditOwnerContractContract.View rootView) {
        super(model, rootView);
    }

    public void detailedOwner(String infoId) {
        // The first subscribeOn keeps the request on io. The second, placed after doOnSubscribe,
        // makes showLoading run on the main thread. Because retryWhen comes before doOnSubscribe,
        // a retry repeats only the request, not the loader.
        mModel.detailedOwner(infoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<ContractOwnerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<ContractOwnerEntity> data) {
                        // Only an accepted result reaches detailedOwnerSuccess, and it receives
                        // the whole CloudApiResult rather than just the ContractOwnerEntity.
                        if (data.isSuccess()) {
                            mRootView.detailedOwnerSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.detailedOwnerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.detailedOwnerFailed();
                    }
                });
    }

    public void listUserSelect(HashMap<String, Object> map) {
        // The map goes to the model unchanged, so its keys are whatever query parameters the
        // caller chose; no defaults are added here.
        mModel.listUserSelect(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractUserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractUserEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.listUserSelectSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listUserSelectFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listUserSelectFail();
                    }
                });
    }

    /**
     * The caller builds the request body, so its content type and fields are set outside this
     * presenter. The raw CloudApiResult type is used because only isSuccess and getMsg are read.
     */
    public void modifyOwner(RequestBody body) {
        mModel.modifyOwner(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult data) {
                        if (data.isSuccess()) {
                            mRootView.modifyOwnerSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.modifyOwnerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.modifyOwnerFailed();
                    }
                });
    }

    public void uploadImag(String path) {
        // Builds the same multipart form as the business presenter's parts helper: an empty bizId
        // field followed by a file part named after the file. OkHttp reads the file only when it
        // writes the body, so a bad path fails later through onError and uploadFailed.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bizId", "");
        builder.addFormDataPart("file", file.getName(), requestBody);
        // Only the parts list of the built body is handed to the model, with the two parts in the
        // order they were added.
        mModel.upload(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> data) {
                        if (data.isSuccess()) {
                            // Only the FileEntity payload goes to the view, not the result
                            // wrapper.
                            mRootView.uploadSuccess(data.getData());
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.uploadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError reports the throwable through mErrorHandler before the
                        // view leaves its waiting state through uploadFailed.
                        super.onError(t);
                        mRootView.uploadFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter of a destroyed activity releases its
        // injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
