/*
 * Activity-scoped model for NewMemberManageContract that covers three steps of handling new-user
 * applications: listing them page by page, loading one application for review, and submitting a
 * review decision. Each method obtains the Retrofit ApiService from the inherited repository
 * manager and returns the service's Observable untouched. Gson and Application are injected into
 * fields and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.NewMemberManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NewMemberManageModel extends BaseModel implements NewMemberManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewMemberManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then nulls the injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends page and pageSize unchanged to newUserApplyList and returns its Observable.
     * Out-of-range page values are not caught here.
     */
    @Override
    public Observable<CloudApiRowsResult<NewMemberManageEntity>> newUserApplyList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newUserApplyList(page,pageSize);
    }

    /**
     * Looks up one application by userId together with subjectId. Both strings go straight to
     * newUserAuditInfo, so null or empty values are not rejected by this method.
     */
    @Override
    public Observable<CloudApiResult<NewMemberManageEntity>> newUserAuditInfo(String userId, String subjectId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newUserAuditInfo(userId,subjectId);
    }

    /**
     * The request body is built entirely by the caller and passed through unchanged. The result's
     * data is typed as a String.
     */
    @Override
    public Observable<CloudApiResult<String>> newUserAudit(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newUserAudit(requestBody);
    }
}
