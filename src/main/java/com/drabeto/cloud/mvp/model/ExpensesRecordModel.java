/*
 * Holds only the injected Gson and Application plus the repository manager from BaseModel. It
 * defines no requests of its own and releases the two injected fields in onDestroy, after the base
 * cleanup.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ExpensesRecordContract;

import javax.inject.Inject;

@ActivityScope
public class ExpensesRecordModel extends BaseModel implements ExpensesRecordContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public ExpensesRecordModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
