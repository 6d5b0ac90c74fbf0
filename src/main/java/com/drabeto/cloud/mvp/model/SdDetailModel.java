/*
 * Deletes an SD entry by id. delSd hands sdId to ApiService.deleteSD, taken from the repository
 * manager, and returns the Observable of its CloudApiResult<String>. The only other state is the
 * injected Gson and Application, both cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SdDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SdDetailModel extends BaseModel implements SdDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SdDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The contract's delSd maps onto the service's deleteSD. The id string is passed unchecked, so
     * a null or empty id reaches the service exactly as given.
     */
    @Override
    public Observable<CloudApiResult<String>> delSd(String sdId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteSD(sdId);
    }

}
