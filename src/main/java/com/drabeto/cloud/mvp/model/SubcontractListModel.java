/*
 * Backs the subcontract list screen's model with no network methods of its own. The repository
 * manager goes to BaseModel through the constructor, while Gson and Application are field-injected
 * afterward and set to null again in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SubcontractListContract;

import javax.inject.Inject;

@ActivityScope
public class SubcontractListModel extends BaseModel implements SubcontractListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubcontractListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references after super.onDestroy leaves the fields null, so any later use
        // of mGson or mApplication on this instance would fail.
        this.mGson = null;
        this.mApplication = null;
    }
}
