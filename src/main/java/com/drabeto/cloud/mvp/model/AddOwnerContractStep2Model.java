/*
 * Fragment-scoped model that holds only the repository manager from BaseModel plus the injected
 * Gson and Application. It adds no request methods, and onDestroy clears the two injected fields
 * after the base teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep2Contract;

import javax.inject.Inject;

@FragmentScope
public class AddOwnerContractStep2Model extends BaseModel implements AddOwnerContractStep2Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerContractStep2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
