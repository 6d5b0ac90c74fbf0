/*
 * Activity-scoped model with no data calls of its own. It holds only the injected Gson and
 * Application plus the repository manager passed to BaseModel, and it releases the two fields on
 * destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SelectDeptContract;

import javax.inject.Inject;

@ActivityScope
public class SelectDeptModel extends BaseModel implements SelectDeptContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectDeptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
