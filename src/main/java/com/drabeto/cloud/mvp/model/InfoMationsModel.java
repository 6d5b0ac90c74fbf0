/*
 * Activity-scoped model that holds only injected Gson and Application references and defines no
 * request methods of its own; onDestroy clears both after BaseModel's cleanup.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.InfoMationsContract;

import javax.inject.Inject;

@ActivityScope
public class InfoMationsModel extends BaseModel implements InfoMationsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InfoMationsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
