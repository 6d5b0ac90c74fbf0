/*
 * Business-list model with no request methods of its own. It holds injected Gson and Application
 * references and clears them in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BusinessListContract;

import javax.inject.Inject;

/**
 * 业务列表
 */
@ActivityScope
public class BusinessListModel extends BaseModel implements BusinessListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first; then both injected fields are nulled so the destroyed model no
        // longer references the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
