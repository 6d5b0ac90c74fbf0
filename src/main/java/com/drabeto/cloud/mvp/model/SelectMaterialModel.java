/*
 * Activity-scoped model that defines no requests of its own. Its state is the repository manager
 * held by BaseModel plus the injected Gson and Application, and the last two are dropped when the
 * model is destroyed.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SelectMaterialContract;

import javax.inject.Inject;

@ActivityScope
public class SelectMaterialModel extends BaseModel implements SelectMaterialContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectMaterialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy, and the fields stay null afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
