/*
 * Model for a fragment-scoped work screen that declares no data methods of its own. It passes the
 * repository manager to BaseModel, receives Gson and Application by field injection, and drops
 * both references in onDestroy after the base teardown has run.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkOtherContract;

import javax.inject.Inject;

@FragmentScope
public class WorkOtherModel extends BaseModel implements WorkOtherContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOtherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
