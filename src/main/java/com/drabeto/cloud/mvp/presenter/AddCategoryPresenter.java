/*
 * Builds JSON request bodies for creating and editing categories and work areas, sends them
 * through the injected model, and reports each outcome back to the view. Every public method takes
 * the same path: pack the arguments into a Gson JsonObject, wrap it as a UTF-8 JSON RequestBody,
 * run the model call on the IO scheduler with one retry, deliver the result on the main thread,
 * and stop listening when the activity is destroyed. A success calls the matching view callback
 * with the response data. A server refusal and a transport error both end in onUnsuccessful, so
 * the view hears of every failure the same way.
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
import com.drabeto.cloud.mvp.contract.AddCategoryContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class AddCategoryPresenter extends BasePresenter<AddCategoryContract.Model, AddCategoryContract.View> {
    /**
     * Handed to each request's ErrorHandleSubscriber when that request is subscribed. It is filled
     * by field injection only after the constructor has run, so it must not be read inside the
     * constructor.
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
    public AddCategoryPresenter(AddCategoryContract.Model model, AddCategoryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are dropped so the
        // presenter no longer holds them. The request chains are separately tied to the activity's
        // DESTROY event through bindUntilEvent.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 添加分类
     *
     * @param name
     * @param sort
     * @param projectId
     */
    public void addCategory(String name, String sort, String projectId) {
        // Media type for the body. Because it names UTF-8, OkHttp encodes the JSON string as
        // UTF-8, so non-ASCII names are sent intact.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("name", name);
        // All values go in as JSON strings, not numbers: a sort of "5" is written as
        // "sortNum":"5".
        param.addProperty("sortNum", sort);
        // The project id is sent under the key projectId.
        param.addProperty("projectId", projectId);

        // Serialised once per call; a retry triggered below resubscribes to the same Observable,
        // so it carries this same body.
        RequestBody body = RequestBody.create(JSON, param.toString());

        // The call runs on the IO scheduler. RetryWithDelay(1, 0) allows one immediate retry, so a
        // failing call is attempted at most twice before onError runs. Results then move to the
        // main thread because the view callbacks and the toast touch the UI. The subscription is
        // disposed when the activity reaches DESTROY.
        mModel.addCategory(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        // isSuccess is the server's own verdict inside a response that did arrive.
                        // A refusal shows the server's message as a short toast and then signals
                        // onUnsuccessful.
                        if (result.isSuccess()) {
                            mRootView.addCategorySuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to RxErrorHandler first; only then is the
                        // view told that the call failed.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * 修改分类
     *
     * @param id
     * @param name
     * @param sort
     */
    public void modifyCategory(String id, String name, String sort) {
        // Same chain as addCategory, but the body names the existing record by id and carries no
        // projectId; success goes to modifyCategorySuccess.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("id", id);
        param.addProperty("name", name);
        param.addProperty("sortNum", sort);

        RequestBody body = RequestBody.create(JSON, param.toString());

        mModel.modifyCategory(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.modifyCategorySuccess(result.getData());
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
     * 添加作业区
     *
     * @param name
     * @param sort
     * @param projectId
     */
    public void addWorkArea(String name, String sort, String projectId) {
        // Sends the same three keys as addCategory, again with the project id under projectId, but
        // through the model's addWorkArea call; success goes to addWorkAreaSuccess.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("name", name);
        param.addProperty("sortNum", sort);
        param.addProperty("projectId", projectId);

        RequestBody body = RequestBody.create(JSON, param.toString());

        mModel.addWorkArea(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.addWorkAreaSuccess(result.getData());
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
     * 修改作业区
     *
     * @param id
     * @param name
     * @param sort
     */
    public void modifyWorkArea(String id, String name, String sort) {
        // Mirrors modifyCategory with the keys id, name and sortNum, all as JSON strings, sent
        // through modifyWorkArea; success goes to modifyWorkAreaSuccess.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject param = new JsonObject();
        param.addProperty("id", id);
        param.addProperty("name", name);
        param.addProperty("sortNum", sort);

        RequestBody body = RequestBody.create(JSON, param.toString());

        mModel.modifyWorkArea(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))  //遇见错误时重试,0为不延迟
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.modifyWorkAreaSuccess(result.getData());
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
