/*
 * Activity-scoped model for the login screen. It declares no data calls of its own and only holds
 * an injected Gson and Application.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.LoginContract;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs after the base cleanup and drops both references, so a destroyed model no longer
        // keeps them reachable.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
