/*
 * Fetches three lists from the model for a fragment's view (selectable users from a query map,
 * party-bidding users for a subject id, and every subject) and uploads one image file as a
 * multipart form. Each public method starts its own request and shares no state with the others,
 * so they can be called in any order. Every request runs on an IO thread, is retried once, reports
 * on the main thread and is disposed when the fragment is destroyed.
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
import com.drabeto.cloud.mvp.contract.AddPartContractStep2FragmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class AddPartContractStep2FragmentPresenter extends BasePresenter<AddPartContractStep2FragmentContract.Model, AddPartContractStep2FragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStep2FragmentPresenter(AddPartContractStep2FragmentContract.Model model, AddPartContractStep2FragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the query map unchanged to the model's listUserSelect and reports through the
     * listYifangUserSelect callbacks.
     */
    public void listYifangUserSelect(HashMap<String, Object> params){
        // The io subscribeOn sits nearest the source, so it decides where the request runs.
        // RetryWithDelay(1, 0) resubscribes once with no wait, so onError runs only after a second
        // failure. bindUntilEvent disposes the subscription at fragment DESTROY, so no callback
        // reaches a destroyed view. The other requests in this class use the same chain.
        mModel.listUserSelect(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractUserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractUserEntity> data) {
                        // A response that reports failure shows the server message as a short
                        // toast, then gets the same Fail callback as a transport error.
                        if (data.isSuccess()) {
                            mRootView.listYifangUserSelectSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listYifangUserSelectFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler handle the throwable before the view
                        // is told of the failure.
                        super.onError(t);
                        mRootView.listYifangUserSelectFail();
                    }
                });
    }

    /**
     * Forwards subId unchanged and reports through the queryPartyBidding callbacks; on success the
     * whole list wrapper goes to the view.
     */
    public void queryPartyBidding(String subId){
        mModel.queryPartyBidding(subId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractUserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractUserEntity> data) {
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

    /**
     * Loads every subject with no arguments; on success the whole wrapper, not only its data, is
     * passed to the view.
     */
    public void listAllSubject(){
        mModel.listAllSubject()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractSubjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractSubjectEntity> data) {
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


    /**
     * Builds a form with an empty bizId field and a file part named after the file, then hands
     * only the parts to the model. For a path ending in a.jpg the parts are bizId first, then file
     * with filename a.jpg, in the order they were added.
     */
    public void uploadImag(String imgPath) {
        // The file is not read here; OkHttp reads it when the request body is written during the
        // call, on the IO thread.
        final File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("bizId", "");
        multipartBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> multipartBodyBuilderParts = multipartBodyBuilder.build().parts();
        mModel.upload(multipartBodyBuilderParts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> data) {
                        // Success here is judged by a code of exactly 200 rather than by
                        // isSuccess, and only the FileEntity inside the wrapper goes to
                        // uploadSuccess.
                        if (data.getCode() == 200) {
                            mRootView.uploadSuccess(data.getData());
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.uploadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.uploadFailed();
                    }
                });
    }

    /**
     * Drops the injected references after the base presenter releases its model and view, so
     * nothing outlives the fragment through this object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
