/*
 * Model for CapitalFlowContract with no network methods yet. It gets the repository manager
 * through BaseModel and Gson and Application through field injection, and it clears both fields
 * when destroyed.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CapitalFlowContract;

import javax.inject.Inject;

@ActivityScope
public class CapitalFlowModel extends BaseModel implements CapitalFlowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CapitalFlowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs before the fields are cleared, and afterwards neither field may be
     * used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
