/*
 * Data access for the department editor. It lists a company's users by enterprise id and creates
 * or edits a department from a request body, each through the ApiService Retrofit proxy. Results
 * are returned as Observables that do nothing until subscribed. Gson and Application are injected
 * as fields after the constructor and released on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddDepartmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddDepartmentModel extends BaseModel implements AddDepartmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddDepartmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown comes before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String realName) {
        // The user list for the realName filter is returned as a CloudApiListResult. Any other
        // filtering or selection happens in the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .companyUserList(realName);
    }

    @Override
    public Observable<CloudApiResult<String>> deptAdd(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .deptAdd(body);
    }

    @Override
    public Observable<CloudApiResult<String>> editDept(RequestBody body) {
        // Add and edit take the same body type. Which operation the server performs depends only
        // on which method the caller invokes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .editDept(body);
    }
}
