/*
 * Activity-scoped model for bid details that forwards to the Retrofit ApiService from the
 * repository manager. getBiddingDetail yields the parsed CloudApiResult, while biddingDownload
 * yields the raw OkHttp ResponseBody, which the subscriber must read and close itself. Gson and
 * Application are injected after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BiddingDetailsContract;
import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class BiddingDetailsModel extends BaseModel implements BiddingDetailsContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public BiddingDetailsModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	@Override
	public Observable<CloudApiResult<BiddingDetailsEntity>> getBiddingDetail(String bidId) {
		return mRepositoryManager.obtainRetrofitService(ApiService.class).getBiddingDetail(bidId);
	}

	/**
	 * Both identifiers go to the service unchanged and in this order; nothing here checks them or
	 * the type of the returned content.
	 */
	@Override
	public Observable<ResponseBody> biddingDownload(String bidId, String subjectId) {
		return mRepositoryManager.obtainRetrofitService(ApiService.class).biddingDownload(bidId,
				subjectId);
	}
}
