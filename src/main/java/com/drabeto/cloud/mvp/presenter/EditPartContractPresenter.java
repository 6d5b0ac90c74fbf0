/*
 * Supports editing a contract for one info record. It loads the contract detail, the subject list,
 * subject templates, two user selections, party bidding users for a subject and settlement
 * entries. It saves edits with modifyInfoAndSettle and uploads image files. Every request method
 * runs one model call through the same RxJava chain: network work on the io scheduler with one
 * immediate retry, loading shown and hidden on the main thread, and disposal when the activity is
 * destroyed. A result refused by isSuccess toasts the server message and, like a thrown error,
 * calls that method's own failed view callback.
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
import com.drabeto.cloud.mvp.contract.EditPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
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
 * Scoped to one activity. The injected fields are set after the constructor and are first used
 * when a request method subscribes.
 */
@ActivityScope
public class EditPartContractPresenter extends BasePresenter<EditPartContractContract.Model, EditPartContractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EditPartContractPresenter(EditPartContractContract.Model model, EditPartContractContract.View rootView) {
        super(model, rootView);
    }

    public void detail(String infoId) {
        // Each call shows its own loader and hides it in doFinally. The view therefore gets one
        // showLoading and one hideLoading per method call, even when several loads start together,
        // because a retry does not repeat doOnSubscribe.
        mModel.detail(infoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<PartContractEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<PartContractEntity> data) {
                        // The full result, with its PartContractEntity, reaches detailSuccess only
                        // when isSuccess holds; otherwise the server message is toasted first.
                        if (data.isSuccess()) {
                            mRootView.detailSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.detailFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reports through mErrorHandler and then detailFailed, so network errors
                        // and refused results end in the same view callback.
                        super.onError(t);
                        mRootView.detailFailed();
                    }
                });
    }

    public void listAllSubject() {
        // Takes no arguments. The whole subject list comes back as a CloudApiListResult and is
        // passed on as it is.
        mModel.listAllSubject()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractSubjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractSubjectEntity> data) {
                        // A refused list toasts getMsg and calls listAllSubjectFailed, so the view
                        // never receives the list data in that case.
                        if (data.isSuccess()) {
                            mRootView.listAllSubjectSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listAllSubjectFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listAllSubjectFailed();
                    }
                });
    }

    public void listSubjectTemplate() {
        // Also takes no arguments. The templates arrive as ContractEntity items and follow the
        // same success and failure split as listAllSubject.
        mModel.listSubjectTemplate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.listSubjectTemplateSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listSubjectTemplateFailed();
                        }
                    }

                    // A template request that throws ends in listSubjectTemplateFailed, the same
                    // callback as a refused one.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listSubjectTemplateFailed();
                    }
                });
    }

    public void listUserSelect(HashMap<String, Object> map) {
        // Forwards the caller's map to the model without changes; listYifangUserSelect below calls
        // the very same model method.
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
     * Same request and map handling as listUserSelect. Only the view callbacks differ, so the view
     * can route this response separately even though the model call is the same.
     */
    public void listYifangUserSelect(HashMap<String, Object> map) {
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
                            // Routes to listYifangUserSelectSuccess, never to
                            // listUserSelectSuccess, even though the response type is identical.
                            mRootView.listYifangUserSelectSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listYifangUserSelectFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listYifangUserSelectFail();
                    }
                });
    }

    public void queryPartyBidding(String subId) {
        // Queries by subject id. The response is a user list of the same type as listUserSelect's,
        // but it is reported through its own queryPartyBidding callbacks.
        mModel.queryPartyBidding(subId)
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
                        // isSuccess decides the path; a refused query toasts the server message
                        // before queryPartyBiddingFail.
                        if (data.isSuccess()) {
                            mRootView.queryPartyBiddingSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.queryPartyBiddingFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.queryPartyBiddingFail();
                    }
                });
    }

    public void getSettleByInfoId(String infoId) {
        // Looks up the settlement entries for one info id. The list comes back in a
        // CloudApiListResult that is handed whole to the view.
        mModel.getSettleByInfoId(infoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<SettleEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<SettleEntity> data) {
                        // Splits success and failure as detail does; here a refused result leads
                        // to getSettleByInfoIdFailed after the toast.
                        if (data.isSuccess()) {
                            mRootView.getSettleByInfoIdSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getSettleByInfoIdFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getSettleByInfoIdFailed();
                    }
                });
    }

    public void modifyInfoAndSettle(RequestBody body) {
        // The caller builds the request body, so its fields are decided outside this presenter.
        // The raw CloudApiResult type is used because only isSuccess and getMsg are read back.
        mModel.modifyInfoAndSettle(body)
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
                        // On success the whole result goes to the view; a refused save toasts its
                        // message and calls modifyInfoAndSettleFailed.
                        if (data.isSuccess()) {
                            mRootView.modifyInfoAndSettleSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.modifyInfoAndSettleFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error is reported through mErrorHandler before the view is told
                        // the save failed.
                        super.onError(t);
                        mRootView.modifyInfoAndSettleFailed();
                    }
                });
    }

    public void uploadImag(String path) {
        // The path is not checked. OkHttp reads the file only when it writes the request body, so
        // a missing file surfaces later through onError and uploadFailed.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The empty bizId field is added before the file part. The file part's filename is the
        // file's own name: a path ending in licence.jpg sends the filename licence.jpg.
        builder.addFormDataPart("bizId", "");
        builder.addFormDataPart("file", file.getName(), requestBody);
        // The built body is used only for its parts list, which is what the model's upload method
        // takes.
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
                            // Only the FileEntity payload is passed on, unwrapped from the result.
                            mRootView.uploadSuccess(data.getData());
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.uploadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error and a refusal both end in uploadFailed, after the shared
                        // handler has reported the throwable.
                        mRootView.uploadFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the four injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
