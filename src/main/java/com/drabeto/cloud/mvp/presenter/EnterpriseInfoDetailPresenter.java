/*
 * Loads one corporate record by subject id and submits edits to that record, handing each outcome
 * to the injected view. Both requests take the same path. The model's observable is subscribed on
 * the io scheduler, retried once and observed on the main thread. It is also tied to the
 * activity's DESTROY event. An ErrorHandleSubscriber then sends a successful result to a view
 * success method, and any failure, whether a result reporting failure or a thrown error, to
 * onUnsuccessful. Neither request shows or hides a loading indicator.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.google.gson.JsonObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class EnterpriseInfoDetailPresenter extends BasePresenter<EnterpriseInfoDetailContract.Model, EnterpriseInfoDetailContract.View> {
    /**
     * Injected by Dagger after construction. onDestroy sets this and the other three injected
     * fields to null, so a request method called after that would give its subscriber a null
     * handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EnterpriseInfoDetailPresenter(EnterpriseInfoDetailContract.Model model, EnterpriseInfoDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The subjectId goes to the model unchanged. A successful result's data object, not the whole
     * result, is passed to getPersonalUserInfoSuccess.
     */
    public void getWorkInfo(String subjectId) {
        mModel.getWorkInfo(subjectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<CorporateInfoEntity.RowsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<CorporateInfoEntity.RowsBean> result) {
                        // A response that arrived but reports failure shows its message as a short
                        // toast and then takes the same view path as a thrown error.
                        if (result.isSuccess()) {
                            mRootView.getPersonalUserInfoSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The super call lets the injected RxErrorHandler handle the throwable
                        // before the view is told.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * JsonObject keeps insertion order. With id "7" and name "A", the body starts
     * {"id":"7","name":"A", followed by legalPerson, address, effDate and businessScope, each as a
     * JSON string.
     */
    public void modifyWorkInfo(String id, String name, String legalPerson, String address, String effDate, String businessScope) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("name", name);
        object.addProperty("legalPerson", legalPerson);
        object.addProperty("address", address);
        object.addProperty("effDate", effDate);
        object.addProperty("businessScope", businessScope);
        // The object is serialized with toString and sent as an application/json body declaring
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
        mModel.modifyWorkInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        // On success only the result's data string is handed to
                        // modifyWorkInfoSuccess.
                        if (result.isSuccess()) {
                            mRootView.modifyWorkInfoSuccess(result.getData());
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
        // The base cleanup runs first; the injected references are dropped after it.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
