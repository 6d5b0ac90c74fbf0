/*
 * Activity-scoped model that fetches pages of notices through the Retrofit ApiService from the
 * repository manager and releases its injected Gson and Application in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BulletinContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BulletinModel extends BaseModel implements BulletinContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public BulletinModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	/**
	 * Served by the service's getNews endpoint. page, rows and title are passed through
	 * unchanged and in that order, and the request starts only when the returned Observable is
	 * subscribed.
	 */
	@Override
	public Observable<CloudApiRowsResult<WorkNotice>> getNotice(int page, int rows, String title) {
		return mRepositoryManager.obtainRetrofitService(ApiService.class).getNews(page, rows,
				title);
	}
}
