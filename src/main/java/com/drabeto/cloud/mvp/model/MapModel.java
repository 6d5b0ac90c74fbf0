/*
 * Activity-scoped model for the map screen. It declares no data calls of its own and holds only an
 * injected Gson and Application.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MapContract;

import javax.inject.Inject;

@ActivityScope
public class MapModel extends BaseModel implements MapContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Both references are cleared after the base cleanup.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
