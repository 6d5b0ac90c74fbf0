/*
 * Loads pages of CVs for an activity-scoped screen, and lets the user delete a CV or deliver one
 * to a recruitment record. Each public method gets an Observable from the contract model and runs
 * it on the io scheduler with one retry. While the call runs it shows a loading indicator, and it
 * delivers results to the contract view on the main thread. The chain is disposed when the
 * activity reaches DESTROY, and onDestroy then drops the injected helpers. A server refusal and a
 * transport error both end in a failure callback on the view.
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
import com.drabeto.cloud.mvp.contract.ResumeListContract;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dagger builds this through the annotated constructor and fills the four field injections after
 * construction. The fields are therefore null inside the constructor.
 */
@ActivityScope
public class ResumeListPresenter extends BasePresenter<ResumeListContract.Model, ResumeListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ResumeListPresenter(ResumeListContract.Model model, ResumeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page and size reach the model unchanged. The subscribeOn(io) nearest the source picks the
     * request thread. The later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading,
     * run on the main thread. doOnSubscribe sits below retryWhen, so a retry re-sends the request
     * without showing the loader again.
     */
    public void getCVList(int page, int size) {
        mModel.getCVList(page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CVListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CVListEntity result) {
                        // Only null rows count as failure. An empty but non-null list still
                        // reaches getCVListSuccess, so the view sees an empty page as a success.
                        if (result.getRows() != null) {
                            mRootView.getCVListSuccess(result);
                        } else {
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler before
                        // the view is told the load failed.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Deletes by id with the same threading, retry, loading and lifecycle rules as getCVList.
     */
    public void delCv(String id) {
        mModel.delCv(id)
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
                        // A success passes the server message, not data, to delCvSuccess. A
                        // refusal toasts that message and calls onFailed, the same callback used
                        // for transport errors.
                        if (result.isSuccess()) {
                            mRootView.delCvSuccess(result.getMsg());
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
     * Puts both ids into one JSON object in insertion order and posts it through the model. For
     * example, ("r1", "c1") gives {"recruitmentRecordId":"r1","cvRecordId":"c1"}. A success again
     * forwards only the message.
     */
    public void deliveryJob(String recruitmentRecordId, String cvRecordId) {
        JsonObject object = new JsonObject();
        object.addProperty("recruitmentRecordId", recruitmentRecordId);
        object.addProperty("cvRecordId", cvRecordId);
        mModel.deliveryJob(json(object))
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
                            mRootView.deliveryJobSuccess(result.getMsg());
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
     * Wraps the object's compact JSON text in a request body typed as JSON. RequestBody.create
     * encodes the string with the UTF-8 charset named in that media type.
     */
    private RequestBody json(JsonObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
    }

    /**
     * Base teardown runs first, then the injected fields are cleared. Each request method passes
     * mErrorHandler to its subscriber, so none of them should run after this.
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
