/*
 * Model for the web screen with no network calls of its own. It passes the repository manager to
 * BaseModel and holds field-injected Gson and Application references, which onDestroy clears after
 * the base cleanup.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.VertexCloundWebContract;

import javax.inject.Inject;

@ActivityScope
public class VertexCloundWebModel extends BaseModel implements VertexCloundWebContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VertexCloundWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Both fields are null after this point; the instance is not meant to be used again after
        // destroy.
        this.mApplication = null;
    }
}
