/*
 * Adds a member to a project by posting a JSON body built from five string fields, and loads the
 * roles available in a subject. Both calls run on an IO thread with one immediate retry, report on
 * the main thread and are disposed when the activity is destroyed. A failure reported by the
 * server shows its message as a toast. It and a transport error both end in the view's shared
 * onUnsuccessful callback, so that callback alone does not tell the view which request failed.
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
import com.drabeto.cloud.mvp.contract.AddPeopleContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.RoleEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity-scoped, unlike the fragment presenters, so the lifecycle binding below uses
 * ActivityEvent.DESTROY.
 */
@ActivityScope
public class AddPeoplePresenter extends BasePresenter<AddPeopleContract.Model, AddPeopleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddPeoplePresenter(AddPeopleContract.Model model, AddPeopleContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * 添加项目成员
     * @param phonenumber 手机号
     * @param realName 姓名
     * @param subjectIdList 项目id
     * @param roleIds 角色id
     * @param deptList 部门id
     */
    public void userAdd(String phonenumber,String realName,String subjectIdList,String roleIds,String deptList) {


        // Declares the body as JSON in UTF-8, the encoding used for the string built from the Gson
        // object below.
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("phonenumber",phonenumber);
            json.put("realName", realName);
            json.put("subjectIdList", subjectIdList);
            json.put("roleIds",roleIds);
            json.put("deptList",deptList);

            // The Gson object is what gets sent. Each value goes in as a plain string property, so
            // an id list is sent as whatever single string the caller built: a subjectIdList of
            // "3,7" stays the string "3,7", not an array.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("phonenumber",phonenumber);
            jsonObject.addProperty("realName", realName);
            jsonObject.addProperty("subjectIdList", subjectIdList);
            jsonObject.addProperty("roleIds",roleIds);
            jsonObject.addProperty("deptList",deptList);

            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
            // RetryWithDelay(1, 0) resubscribes once with no wait, so a failed add is sent a
            // second time before onError runs; results are delivered on the main thread.
            mModel.userAdd(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(1, 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                        @Override
                        public void onNext(CloudApiResult<String> result) {
                            if (result.isSuccess()){
                                // On success the view gets only the data string from the wrapper,
                                // not the wrapper itself.
                                mRootView.userAddSuccess(result.getData());
                            }else {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the roles for one subject id; on success only the role list inside the wrapper goes to
     * subjectRolesSuccess.
     */
    public void subjectRoles(String subjectId){
        mModel.subjectRoles(subjectId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<RoleEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<RoleEntity> result) {
                        if (result.isSuccess()){
                            mRootView.subjectRolesSuccess(result.getData());
                        }else {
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
