/*
 * Reads and updates enterprise work information by forwarding each call to ApiService through the
 * repository manager and returning the service's Observable unchanged. Neither request uses the
 * injected Gson or Application, and both are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EnterpriseInfoDetailModel extends BaseModel
    implements EnterpriseInfoDetailContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public EnterpriseInfoDetailModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * The body is sent exactly as the caller built it. The reply wraps a String rather than the
   * updated record, so reading the changed values needs a separate getWorkInfo call.
   */
  @Override
  public Observable<CloudApiResult<String>> modifyWorkInfo(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyWorkInfo(body);
  }

  @Override
  public Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getWorkInfo(String id) {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkInfo(id);
  }
}
