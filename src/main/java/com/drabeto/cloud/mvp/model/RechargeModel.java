/*
 * Backs RechargeContract.Model with no request methods of its own, keeping the repository manager
 * given to BaseModel and the Gson and Application that field injection sets after the constructor
 * runs.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.RechargeContract;

import javax.inject.Inject;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Both injected references are cleared after the base cleanup.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
