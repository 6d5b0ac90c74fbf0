/*
 * Looks up companies by name for the business screen. It obtains the ApiService from the
 * repository manager and returns the service Observable directly, so the request starts only on
 * subscription. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WithBusinessContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WithBusinessModel extends BaseModel implements WithBusinessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithBusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<CorporateInfoEntity.RowsBean>> queryByNameCompany(String companyName) {
        // companyName is forwarded unchanged, with no trimming or empty check; results arrive as a
        // CloudApiListResult of CorporateInfoEntity.RowsBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryByNameCompany(companyName);
    }
}
