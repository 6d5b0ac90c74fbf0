/*
 * Serves the recommendation fragment's data requests, each a direct pass-through to the ApiService
 * Retrofit interface taken from the repository manager. Nothing is cached or transformed here:
 * callers receive the raw Observable and decide scheduling, subscription and error handling. Gson
 * and Application are set by field injection after the constructor and cleared again in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.RecommendContract;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class RecommendModel extends BaseModel implements RecommendContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared only after the base cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<RecommendEntity>> getRecommendList(
        String title,
        String longitude,
        String latitude
    ) {
        // title, longitude and latitude arrive as strings and are passed through without parsing;
        // the result wraps RecommendEntity in CloudApiResult.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
            .getRecommendList(title, longitude, latitude);
    }

    @Override
    public Observable<CloudApiRowsResult<BiddingEntity>> getBiddingList(
        int page,
        int size,
        String name
    ) {
        // Unlike getRecommendList, this call pages by int page and size, and the response type is
        // the rows variant CloudApiRowsResult; name is forwarded as given, null included.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
            .getBiddingList(page, size, name);
    }
}
