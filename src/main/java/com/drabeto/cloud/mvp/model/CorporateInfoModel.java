/*
 * Fragment-scoped model for the paged corporate list. getCorporateList forwards a search key and
 * page coordinates to the Retrofit ApiService taken from the repository manager, and it returns a
 * CorporateInfoEntity stream directly rather than wrapped in CloudApiResult. The injected Gson and
 * Application are released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CorporateInfoContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CorporateInfoModel extends BaseModel implements CorporateInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CorporateInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base teardown both injected fields are set to null, and the model is not meant
        // to serve requests after this point.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /******************************************************************************************
     ******************************************************************************************
     ***************************************  公司信息列表  ************************************
     ******************************************************************************************
     ******************************************************************************************/
    @Override
    public Observable<CorporateInfoEntity> getCorporateList(String key, int currentPage, int pageSize) {
        // key, currentPage and pageSize are passed through with no range or null check, so the
        // page numbering base and size limits are whatever the ApiService endpoint expects. No
        // request is made until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCorporateList(key, currentPage, pageSize);
    }

}
