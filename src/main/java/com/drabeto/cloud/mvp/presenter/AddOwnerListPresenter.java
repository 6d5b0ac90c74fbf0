/*
 * Builds JSON request bodies from plain string arguments for two kinds of entry: a single priced
 * line item, and a named batch under a project. Both methods turn their arguments into a
 * JsonObject, send it as a UTF-8 JSON body through the model on the io scheduler, and deliver the
 * outcome on the main thread. On success the view receives only the data string from the result.
 * Every kind of failure, whether a server-side unsuccessful flag or a transport error, ends in the
 * single onUnsuccessful callback. Requests stop when the activity is destroyed.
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
import com.drabeto.cloud.mvp.contract.AddOwnerListContract;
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
 * Description： 添加工程量清单列表
 */
@ActivityScope
public class AddOwnerListPresenter extends BasePresenter<AddOwnerListContract.Model, AddOwnerListContract.View> {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerListPresenter(AddOwnerListContract.Model model, AddOwnerListContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base teardown, so the injected Application and helpers are no longer
        // held once the activity ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * <p>描述：单价列表单项录入</p>
     */
    public void addSingleList(String workPointId, String constructId, String quantityType, String type, String code, String name, String materialCategoryName, String materialName, String materialSpecsName, String materialUnitName, String unit, String count, String remark, String unitPrice, String totalPrice) {
        // The content type tells the server to parse the body as UTF-8 JSON.
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        // Each value is added with addProperty(String, String), so numbers stay JSON strings. For
        // example, count "3" and unitPrice "12.5" are sent as "count":"3" and "unitPrice":"12.5",
        // not as numbers. The body sends only the keys listed here.
        JsonObject json = new JsonObject();
        json.addProperty("workPointId", workPointId);
        json.addProperty("constructId", constructId);
        json.addProperty("quantityType", quantityType);
        json.addProperty("type", type);
        json.addProperty("code", code);
        json.addProperty("name", name);
        json.addProperty("materialCategoryName", materialCategoryName);
        json.addProperty("materialName", materialName);
        json.addProperty("unit", unit);
        json.addProperty("count", count);
        json.addProperty("remark", remark);
        json.addProperty("unitPrice", unitPrice);
        json.addProperty("totalPrice", totalPrice);
        // Serialises the object once into the request body, and the model sends it as is.
        RequestBody body = RequestBody.create(mediaType, json.toString());
        // Runs on the io scheduler with one immediate retry. The callbacks run on the main thread,
        // and the stream is disposed on the activity's DESTROY event.
        mModel.addSingleList(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // Only the data string is passed on, unlike callbacks that forward the
                            // whole result.
                            mRootView.addSingleListSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            // Both this branch and onError call onUnsuccessful, so the view cannot
                            // tell a rejected entry from a failed request apart from the toast
                            // shown here.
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
     * <p>描述：清单批量录入</p>
     */
    public void addBatchList(String name, String sortNum, String projectId) {
        MediaType type = MediaType.parse("application/json; charset=UTF-8");
        // For example, addBatchList("Phase A", "2", "p1") sends {"name":"Phase
        // A","sortNum":"2","projectId":"p1"}, with sortNum as a string.
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("sortNum", sortNum);
        json.addProperty("projectId", projectId);
        RequestBody body = RequestBody.create(type, json.toString());
        // Uses the same scheduling, retry and lifecycle binding as addSingleList.
        mModel.addBatchList(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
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
                        // The error handler processes the throwable first, then the view gets the
                        // same generic failure callback as for a server-side rejection.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }
}
