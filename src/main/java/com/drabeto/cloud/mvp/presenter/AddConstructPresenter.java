/*
 * Sends create, edit and delete requests for structure records and fetches the structures to
 * choose from, passing each outcome to the view. Create and edit pack their arguments into a Gson
 * JsonObject sent as a UTF-8 JSON RequestBody, while delete and select hand plain values straight
 * to the model. Every request then takes the same route: the model call on the IO scheduler, one
 * immediate retry, results on the main thread, and disposal when the activity is destroyed. A
 * success calls the matching view callback with the response data. A server refusal or an error
 * ends in onUnsuccessful.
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
import com.drabeto.cloud.mvp.contract.AddConstructContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class AddConstructPresenter extends BasePresenter<AddConstructContract.Model, AddConstructContract.View> {
    /**
     * Handed to each request's ErrorHandleSubscriber at subscribe time. It is injected after
     * construction, so it is null inside the constructor.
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
    public AddConstructPresenter(AddConstructContract.Model model, AddConstructContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared. Running requests are
        // disposed separately through their DESTROY binding.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 添加结构
     *
     * @param projectId
     * @param number
     * @param structureName
     * @param parentId
     * @param sortNum
     */
    public void addConstruct(String projectId, String number, String structureName, String parentId, String sortNum) {
        // Naming UTF-8 in the media type makes OkHttp encode the JSON text as UTF-8, so non-ASCII
        // structure names are sent intact.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("projectId", projectId);
        // number and sortNum are written as JSON strings, not numbers: a sortNum of "2" is sent as
        // "sortNum":"2".
        param.addProperty("number", number);
        param.addProperty("structureName", structureName);
        // The parent is sent under its own key, parentId, next to projectId.
        param.addProperty("parentId", parentId);
        param.addProperty("sortNum", sortNum);

        // Serialised once; a retry resubscribes to the same Observable and so resends this same
        // body.
        RequestBody body = RequestBody.create(JSON, param.toString());
        // The request runs on the IO scheduler. One immediate retry means at most two attempts
        // before onError. Results move to the main thread for the toast and the view calls, and
        // the chain is disposed when the activity reaches DESTROY.
        mModel.addConstruct(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        // A response that arrived can still be refused by the server; a refusal
                        // shows its message as a short toast and then calls onUnsuccessful.
                        if (result.isSuccess()) {
                            mRootView.addConstructSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error reaches RxErrorHandler first, then the view is told that the
                        // call failed.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * 修改结构
     *
     * @param id
     * @param parentId
     * @param number
     * @param structureName
     * @param sortNum
     */
    public void modifyConstruct(String id, String parentId, String number, String structureName, String sortNum) {
        // Names the existing record by id instead of projectId. The other four keys match
        // addConstruct, so parentId is sent again with every edit.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("id", id);
        param.addProperty("parentId", parentId);
        param.addProperty("number", number);
        param.addProperty("structureName", structureName);
        param.addProperty("sortNum", sortNum);

        RequestBody body = RequestBody.create(JSON, param.toString());
        mModel.modifyConstruct(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.modifyConstructSuccess(result.getData());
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
     * 删除结构
     *
     * @param id
     */
    public void delConstruct(String id) {
        // No request body: the id goes to the model unchanged, and the response data goes to
        // delConstructSuccess.
        mModel.delConstruct(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.delConstructSuccess(result.getData());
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
     * 选择结构
     *
     * @param projectId
     * @param containStructure
     * @param parentId
     */
    public void constructSelect(String projectId, boolean containStructure, String parentId) {
        // The three filter values are passed to the model as they are. The reply is a list result
        // of AffiliationEntity rather than a single string.
        mModel.constructSelect(projectId, containStructure, parentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<AffiliationEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<AffiliationEntity> result) {
                        // On success the list data goes to constructSelectSuccess unchanged; a
                        // refusal takes the same toast and onUnsuccessful path as the other
                        // requests.
                        if (result.isSuccess()) {
                            mRootView.constructSelectSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same ending as the other requests: the error handler first, then
                        // onUnsuccessful on the view.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

}
