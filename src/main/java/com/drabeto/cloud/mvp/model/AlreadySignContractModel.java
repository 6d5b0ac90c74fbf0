/*
 * Fragment-scoped model that turns contract queries into calls on the Retrofit ContractApiService
 * obtained from the repository manager. Each method returns the service's Observable untouched, so
 * nothing runs until the caller subscribes, and errors reach the subscriber. The injected Gson and
 * Application are set after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AlreadySignContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class AlreadySignContractModel extends BaseModel implements AlreadySignContractContract
		.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public AlreadySignContractModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The map goes to the service as given, with no copy or default keys, so the caller must build
	 * the complete query.
	 */
	@Override
	public Observable<CloudApiRowsResult<ContractOwnerEntity>> listBComplete(HashMap<String, Object>
			                                                                         stringObjectHashMap) {
		return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listBComplete
				(stringObjectHashMap);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	@Override
	public Observable<CloudApiResult<String>> viewUrl(String contractInfoId) {
		return mRepositoryManager.obtainRetrofitService(ContractApiService.class).viewUrl(contractInfoId);
	}
}
