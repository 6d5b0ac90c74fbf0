/*
 * Provides three password-reset requests, each forwarded to ApiService through the repository
 * manager, with the resulting Observable returned unchanged. Nothing in this class ties the calls
 * together or keeps state between them; any values that link them travel in the request bodies the
 * caller builds.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ForgetPwdContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public ForgetPwdModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * The only request here without a body, and it returns a typed CodeEntity, whereas the other two
   * return a String.
   */
  @Override
  public Observable<CloudApiResult<CodeEntity>> getCode() {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).getCode();
  }

  @Override
  public Observable<CloudApiResult<String>> getForgetSMSCode(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).getForgetSMSCode(body);
  }

  @Override
  public Observable<CloudApiResult<String>> modifyPwd(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyPwd(body);
  }
}
