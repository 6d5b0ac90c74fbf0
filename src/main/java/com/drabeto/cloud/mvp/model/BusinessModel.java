/*
 * Model for BusinessContract with no request methods of its own. BaseModel gets the repository
 * manager, and Gson and Application are injected into fields and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BusinessContract;

import javax.inject.Inject;

@ActivityScope
public class BusinessModel extends BaseModel implements BusinessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the fields after super.onDestroy, so any access after destruction finds null instead
     * of the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
