/*
 * Loads the department tree and submits a changed modify scope for an organize-select screen, and
 * reports each outcome to the view. Both requests run on the IO scheduler, are retried once with
 * no delay, deliver on the main thread and are disposed when the activity is destroyed. Each
 * success goes to a view method of its own. Every failure calls the view's onFailed, whether it is
 * a false server flag, an unparsable body or a network error.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkModifyScope;
import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import timber.log.Timber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.WorkOrganizeSelectContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WorkOrganizeSelectPresenter extends BasePresenter<WorkOrganizeSelectContract.Model, WorkOrganizeSelectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkOrganizeSelectPresenter(WorkOrganizeSelectContract.Model model, WorkOrganizeSelectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Unlike the other requests here, the model returns a raw ResponseBody, so the JSON is parsed
     * by hand in onNext and not by the network layer.
     */
    public void getDeptTree() {
        // RetryWithDelay(1, 0) resubscribes once right away, so a failing request is tried at most
        // twice before onError runs; binding to DESTROY drops the result if the activity is gone.
        mModel.getDeptTree()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody result) {
                        DeptTreeEntity entity = null;
                        try {
                            // string() consumes the body and can throw, and Gson can throw on
                            // malformed JSON; either case is logged and leaves entity null.
                            entity = new Gson().fromJson(result.string(), DeptTreeEntity.class);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        // A body that parses but has no data field counts as a failure, the same
                        // as a parse error.
                        if (entity != null && entity.getData() != null) {
                            mRootView.getDeptTreeSuccess(entity);
                        } else {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The super call hands the error to the shared RxErrorHandler before the
                        // view is told.
                        super.onError(t);
                        mRootView.onFailed();
                    }
                });
    }

    public void upDataModifyScope(WorkModifyScope scope) {
        // The scope object is sent as a UTF-8 JSON body built with a fresh Gson instance.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(scope));
        mModel.upDataModifyScope(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.upDataModifyScope(result);
                        } else {
                            // The server's message is shown to the user before the view's failure
                            // callback.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
