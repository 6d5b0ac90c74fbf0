/*
 * Acts as the InfoContract model for a fragment-scoped screen and fetches the full work user list
 * from the ApiService Retrofit interface. The repository manager arrives through the constructor,
 * and Gson and Application are set as fields after construction. onDestroy clears both fields, so
 * the model must not be used after it.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.InfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class InfoModel extends BaseModel implements InfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll() {
        // Only builds the Observable; the request runs when the caller subscribes, on whatever
        // scheduler the caller picks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkListAll();
    }
}
