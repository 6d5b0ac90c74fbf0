/*
 * Gives the report-part screen two network calls, each made by asking the repository manager for
 * the ContractApiService Retrofit service and handing back that call's Observable unchanged. The
 * constructor takes only the repository manager; Gson and Application are written into the
 * package-private fields after construction and cleared in onDestroy. Neither method here reads
 * them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractReportPartActivityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ContractReportPartActivityModel extends BaseModel implements ContractReportPartActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractReportPartActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * params goes to fetchTemplateReportH5Page as given. The return type is the raw
     * CloudApiResult, so callers get an untyped payload.
     */
    @Override
    public Observable<CloudApiResult> fetchReportH5Page(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).fetchTemplateReportH5Page(params);
    }

    /**
     * Takes no arguments and yields the process list as a CloudApiListResult of
     * ContractProcessEntity.
     */
    @Override
    public Observable<CloudApiListResult<ContractProcessEntity>> processFormBox() {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).processFormBox();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both fields are null, so code that still holds this model must not read
        // them.
        this.mGson = null;
        this.mApplication = null;
    }
}
