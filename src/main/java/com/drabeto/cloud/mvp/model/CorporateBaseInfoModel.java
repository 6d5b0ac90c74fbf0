/*
 * A fragment-scoped model that makes no calls of its own. It receives the repository manager
 * through its constructor, gets Gson and Application by field injection, and sets those two fields
 * to null in onDestroy, so the corporate base-info contract is satisfied with an empty model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CorporateBaseInfoContract;

import javax.inject.Inject;

@FragmentScope
public class CorporateBaseInfoModel extends BaseModel implements CorporateBaseInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CorporateBaseInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
