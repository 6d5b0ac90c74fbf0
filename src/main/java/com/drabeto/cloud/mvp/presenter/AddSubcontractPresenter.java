/*
 * Sends the two add requests of an activity screen: one for a single list entry and one for a
 * batch list, each as a UTF-8 JSON body. Both use the same pipeline: the request runs on the io
 * scheduler, is retried once on error, is delivered on the main thread and is disposed at
 * ActivityEvent.DESTROY. Success is decided by the result's isSuccess() instead of a code
 * comparison. A failed result toasts its message and calls onUnsuccessful, and transport errors
 * reach RxErrorHandler before that same callback.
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
import com.drabeto.cloud.mvp.contract.AddSubcontractContract;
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
 * Activity scope means one instance per activity component, so the streams below bind to activity
 * lifecycle events rather than fragment ones.
 */
@ActivityScope
public class AddSubcontractPresenter extends BasePresenter<AddSubcontractContract.Model, AddSubcontractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddSubcontractPresenter(AddSubcontractContract.Model model, AddSubcontractContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 添加单项清单（materialSpecsName、materialUnitName 不提交）
     */
    public void addSingleList(String workPointId, String constructId, String quantityType, String type, String code,
                              String name, String materialCategoryName, String materialName, String materialSpecsName, String materialUnitName,
                              String unit, String count, String remark, String unitPrice, String totalPrice) {
        // Every value, including count, unitPrice and totalPrice, is sent as a JSON string.
        // totalPrice is passed as given: nothing here checks it against unitPrice times count, so
        // for unitPrice "2.5" and count "4" the caller supplies "10" itself.
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("workPointId", workPointId);
        jsonObject.addProperty("constructId", constructId);
        jsonObject.addProperty("quantityType", quantityType);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("materialCategoryName", materialCategoryName);
        jsonObject.addProperty("materialName", materialName);
        jsonObject.addProperty("unit", unit);
        jsonObject.addProperty("count", count);
        jsonObject.addProperty("remark", remark);
        jsonObject.addProperty("unitPrice", unitPrice);
        jsonObject.addProperty("totalPrice", totalPrice);

        RequestBody body = RequestBody.create(json, jsonObject.toString());

        // RetryWithDelay(1, 0) resubscribes once more with no delay, so the add can reach the
        // server twice if the first attempt fails after the server has received it.
        mModel.addSingleList(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                // isSuccess() decides the branch, and on success the view gets only the data
                // payload.
                if (result.isSuccess()) {
                    mRootView.addSingleListSuccess(result.getData());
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
     * 添加批量清单
     */
    public void addBatchList(String name, String sortNum, String projectId) {
        // sortNum is sent as a string like the other fields, and projectId ties the new batch list
        // to a project.
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("sortNum", sortNum);
        jsonObject.addProperty("projectId", projectId);

        RequestBody body = RequestBody.create(json, jsonObject.toString());
        // Same threading, single retry and DESTROY binding as addSingleList, with the same toast
        // and onUnsuccessful handling on failure.
        mModel.addBatchList(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> result) {
                if (result.isSuccess()) {
                    mRootView.addBatchListSuccess(result.getData());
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
}
