/*
 * Drives a department screen: it looks up company users by name and creates or updates a
 * department on the server. deptAdd and editDept each build a JSON body from their string
 * arguments, post it through the model and report back through the view. companyUserList does the
 * same for a name query. All three share the same pipeline: IO-thread subscription, one immediate
 * retry on error, main-thread delivery and disposal at the activity's DESTROY event. Every failure
 * ends in the view's onUnsuccessful.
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
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.contract.AddDepartmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class AddDepartmentPresenter extends BasePresenter<AddDepartmentContract.Model, AddDepartmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddDepartmentPresenter(AddDepartmentContract.Model model, AddDepartmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs before the injected references are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The name goes to the model as is. On code 200 the view receives only getData(), the list of
     * PersonnelInfoEntity, not the surrounding result.
     */
    public void companyUserList(String name) {
        mModel.companyUserList(name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<PersonnelInfoEntity>>(mErrorHandler) {
                               @Override
                               public void onNext(CloudApiListResult<PersonnelInfoEntity> result) {
                                   if (result.getCode() == 200) {
                                       mRootView.companyUserListSuccess(result.getData());
                                   } else {
                                       // For any other code the server message is toasted and the
                                       // view gets onUnsuccessful. deptAdd and editDept use that
                                       // same callback, so the callback alone does not say which
                                       // request failed.
                                       ToastUtils.showShort(result.getMsg());
                                       mRootView.onUnsuccessful();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   mRootView.onUnsuccessful();
                               }
                           }

                );
    }

    /**
     * Creates a department under parentId. Every value goes into the JSON as a string, because
     * addProperty is given String arguments. For example, orderNum "3" is sent as "3", not 3.
     */
    public void deptAdd(String parentId, String deptName, String orderNum, String leader) {
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject object = new JsonObject();
        object.addProperty("parentId", parentId);
        object.addProperty("deptName", deptName);
        object.addProperty("orderNum", orderNum);
        object.addProperty("leader", leader);
        // The subject id is not a parameter. It is read from MMKV storage under
        // Constant.SubjectId, falls back to the empty default given here when nothing is stored,
        // and is sent under that same key.
        object.addProperty(Constant.SubjectId, MMKVUtil.getInstance().getValue(Constant.SubjectId,""));
        // The body is labelled as UTF-8 JSON, matching the text produced by object.toString()
        // above.
        RequestBody requestBody = RequestBody.create(JSON, object.toString());//组合请求值（key，value）
        mModel.deptAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                               @Override
                               public void onNext(CloudApiResult<String> result) {
                                   // Success here is decided by isSuccess(), not by the
                                   // code-equals-200 test used in companyUserList. The String from
                                   // getData() is passed to deptAddSuccess.
                                   if (result.isSuccess()) {
                                       mRootView.deptAddSuccess(result.getData());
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
                           }

                );
    }

    /**
     * Updates the department identified by deptId. Unlike deptAdd, the subject id comes from the
     * caller under the literal key subjectId and nothing is read from MMKV. The other fields are
     * sent as strings in the same way.
     */
    public void editDept(String subjectId, String deptId, String parentId, String deptName, String orderNum, String leader) {
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        JsonObject object = new JsonObject();
        object.addProperty("subjectId", subjectId);
        object.addProperty("deptId", deptId);
        object.addProperty("parentId", parentId);
        object.addProperty("deptName", deptName);
        object.addProperty("orderNum", orderNum);
        object.addProperty("leader", leader);
        RequestBody requestBody = RequestBody.create(JSON, object.toString());//组合请求值（key，value）
        mModel.editDept(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                               @Override
                               public void onNext(CloudApiResult<String> result) {
                                   // Uses the same isSuccess() rule as deptAdd. The returned
                                   // String goes to editDeptSuccess.
                                   if (result.isSuccess()) {
                                       mRootView.editDeptSuccess(result.getData());
                                   } else {
                                       ToastUtils.showShort(result.getMsg());
                                       mRootView.onUnsuccessful();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // After RxErrorHandler has processed the error, the view gets
                                   // the shared onUnsuccessful callback, as on a rejected result.
                                   super.onError(t);
                                   mRootView.onUnsuccessful();
                               }
                           }

                );
    }
}
