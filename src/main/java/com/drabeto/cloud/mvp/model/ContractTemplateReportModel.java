/*
 * Backs the template-report screen with three network calls: the template process list, a
 * skip-authorization submission and the H5 report page. Each one obtains the ContractApiService
 * Retrofit service from the repository manager and returns that call's Observable as is. Gson and
 * Application are written by field injection after construction and set to null in onDestroy, and
 * the calls shown never read them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractTemplateReportContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ContractTemplateReportModel extends BaseModel implements ContractTemplateReportContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractTemplateReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiListResult<ContractProcessEntity>> getTemplateProcessList() {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .getTemplateProcessList();
    }

    /**
     * formBody has to be built by the caller, because this model does no encoding. The raw
     * CloudApiResult return type leaves the payload untyped.
     */
    @Override
    public Observable<CloudApiResult> skipTemplateAuth(RequestBody formBody) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .skipTemplateAuth(formBody);
    }

    /**
     * params is forwarded unchanged. This uses the same service method as the report-part model's
     * fetchReportH5Page.
     */
    @Override
    public Observable<CloudApiResult> fetchTemplateReportH5Page(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .fetchTemplateReportH5Page(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
