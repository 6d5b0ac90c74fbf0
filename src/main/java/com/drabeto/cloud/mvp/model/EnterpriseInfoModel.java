/*
 * Loads the full work user selection list by forwarding to ApiService through the repository
 * manager. The Observable is returned unsubscribed, so the request starts only when a caller
 * subscribes.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EnterpriseInfoModel extends BaseModel implements EnterpriseInfoContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public EnterpriseInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * Takes no paging or filter arguments, so whatever list the service returns is passed on in
   * full.
   */
  @Override
  public Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll() {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkListAll();
  }
}
