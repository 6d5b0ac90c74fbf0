/*
 * Activity-scoped model for the add-project screen that holds only the injected Gson and
 * Application and declares no network calls of its own. Its onDestroy clears both references after
 * the base class releases its resources.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddProjectContract;

import javax.inject.Inject;

@ActivityScope
public class AddProjectModel extends BaseModel implements AddProjectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddProjectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
