/*
 * Serves a fragment-scoped list of contract templates, fetched one page at a time. Both overloads
 * get the ContractApiService Retrofit service from the repository manager and return its paged
 * CloudApiRowsResult Observable without touching it. One overload takes paging and the name, type
 * and audit-status filters as separate arguments; the other takes a prepared map. Gson and Application are field-injected and
 * cleared on destroy, and neither is read here.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractTemplateListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class ContractTemplateListModel extends BaseModel implements ContractTemplateListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractTemplateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * page, rows, contractName, contractType and auditStatus pass through in this order. No range or null check
     * is done here.
     */
    @Override
    public Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(int page, int rows, String contractName, String contractType, String auditStatus) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .getContractTemplateList(page, rows, contractName, contractType, auditStatus);
    }

    /**
     * The map goes to the service unchanged, so its keys must already match what
     * getContractTemplateList(HashMap) expects.
     */
    @Override
    public Observable<CloudApiRowsResult<ContractEntity>> getContractTemplateList(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .getContractTemplateList(params);
    }
}
