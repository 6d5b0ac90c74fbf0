/*
 * Model for BusinessManageContract with no data methods of its own. It takes the repository
 * manager through BaseModel's constructor and gets Gson and Application through field injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BusinessManageContract;

import javax.inject.Inject;

@ActivityScope
public class BusinessManageModel extends BaseModel implements BusinessManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops both injected references so the destroyed model
     * holds neither. Any later use of these fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
