/*
 * Supplies the data layer for editing a part contract. Every request method looks up
 * ContractApiService through the repository manager and returns the service's RxJava Observable
 * unchanged, so nothing runs until a caller subscribes, and errors arrive through that Observable.
 * The Gson and Application fields are filled after construction and cleared in onDestroy; no
 * request method reads them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.EditPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class EditPartContractModel extends BaseModel implements EditPartContractContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  /**
   * Only the repository manager comes in through the constructor; mGson and mApplication stay null
   * until member injection runs after it.
   */
  @Inject
  public EditPartContractModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<CloudApiResult<PartContractEntity>> detail(String id) {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .detail(id);
  }

  /**
   * The map is passed to the service unchanged; this method neither checks nor copies it.
   */
  @Override
  public Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(
      HashMap<String, Object> map) {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .listUserSelect(map);
  }

  @Override
  public Observable<CloudApiListResult<ContractUserEntity>> queryPartyBidding(String id) {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .queryPartyBidding(id);
  }

  @Override
  public Observable<CloudApiListResult<ContractSubjectEntity>> listAllSubject() {
    return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listAllSubject();
  }

  /**
   * The whole list of parts goes to the service in a single call, and the declared result holds
   * one FileEntity rather than a list.
   */
  @Override
  public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> files) {
    return mRepositoryManager.obtainRetrofitService(ContractApiService.class).upload(files);
  }

  @Override
  public Observable<CloudApiListResult<ContractEntity>> listSubjectTemplate() {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .listSubjectTemplate();
  }

  @Override
  public Observable<CloudApiListResult<SettleEntity>> getSettleByInfoId(String infoId) {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .getSettleByInfoId(infoId);
  }

  /**
   * The result is a raw CloudApiResult, so callers get no typed payload and must cast anything
   * they read from it.
   */
  @Override
  public Observable<CloudApiResult> modifyInfoAndSettle(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(ContractApiService.class)
        .modifyInfoAndSettle(requestBody);
  }

  /**
   * Runs the base cleanup, then clears the two injected references; since no method here reads
   * them, requests are unaffected.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
