/*
 * Activity-scoped model for choosing a company or system entry. getWorkListAll and getWorkSysAll
 * each ask the repository manager for ApiService and return its call, which takes no parameters,
 * as an Observable of a list result of WorkUserSelect. Gson and Application are field-injected and
 * cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkSelectCompanyContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WorkSelectCompanyModel extends BaseModel implements WorkSelectCompanyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkSelectCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll() {
        // No paging or filter arguments are sent, so whatever list the service returns arrives in
        // a single result.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkListAll();
    }

    @Override
    public Observable<CloudApiListResult<WorkUserSelect>> getWorkSysAll() {
        // Has the same shape as getWorkListAll but calls a different endpoint method, so both
        // lists share the WorkUserSelect entry type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkSysAll();
    }
}
