/*
 * Fragment-scoped model whose two list queries forward page and size to the Retrofit ApiService
 * from the repository manager. Results come back as a bare CorporateInfoEntity stream, not wrapped
 * in CloudApiResult, and each request starts only on subscription. The injected Gson and
 * Application are dropped in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AssociateOrCreateCompanyContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AssociateOrCreateCompanyModel extends BaseModel implements AssociateOrCreateCompanyContract
		.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public AssociateOrCreateCompanyModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	@Override
	public Observable<CorporateInfoEntity> getCreateCompanyList(int page, int size) {
		return mRepositoryManager.obtainRetrofitService(ApiService.class).createCompanyList(page,
				size);
	}

	/**
	 * Takes the same argument order as getCreateCompanyList but calls a different endpoint,
	 * connSubjectList, so the two are not interchangeable.
	 */
	@Override
	public Observable<CorporateInfoEntity> getConnSubjectList(int page, int size) {
		return mRepositoryManager.obtainRetrofitService(ApiService.class).connSubjectList(page,
				size);
	}
}
