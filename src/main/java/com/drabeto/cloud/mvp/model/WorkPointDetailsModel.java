/*
 * Activity-scoped model for a work point details screen that has no data methods. The repository
 * manager reaches BaseModel through the constructor, Gson and Application arrive later by field
 * injection, and onDestroy clears both fields once the base teardown has run.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkPointDetailsContract;

import javax.inject.Inject;

@ActivityScope
public class WorkPointDetailsModel extends BaseModel implements WorkPointDetailsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkPointDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
