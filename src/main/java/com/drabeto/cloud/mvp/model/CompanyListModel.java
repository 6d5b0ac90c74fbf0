/*
 * Fragment-scoped model that fetches the company list for a subject type through the Retrofit
 * ApiService obtained from the repository manager. Gson and Application are field-injected after
 * construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CompanyListContract;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CompanyListModel extends BaseModel implements CompanyListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CompanyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields after the base teardown drops the model's references to
        // them, so any later use of mGson or mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetCompanyListEntity> getCompanyList(String qylyType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCompanyList(qylyType);
    }
}
