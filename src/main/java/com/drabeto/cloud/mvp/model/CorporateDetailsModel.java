/*
 * Activity-scoped model for a single corporate record. It fetches that record by id through the
 * Retrofit ApiService obtained from the inherited repository manager, and it drops its injected
 * Gson and Application references on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CorporateDetailsContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CorporateDetailsModel extends BaseModel implements CorporateDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CorporateDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getCorporateDetail(String id) {
        // The id is forwarded unchanged. This method only builds the Observable and does not
        // subscribe, so the call is made when a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCorporateDetail(id);
    }
}
