/*
 * Loads a page of news listings for a fragment. getCmsList forwards the title filter, hot flag,
 * page number and page size to ApiService.getCmsList through the repository manager and returns the
 * Observable of NewsEntity. The injected Gson and Application are set to null in onDestroy after
 * the base cleanup.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.NewsContract;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NewsModel extends BaseModel implements NewsContract.Model {
   @Inject Gson mGson;
   @Inject Application mApplication;

   @Inject
   public NewsModel(IRepositoryManager repositoryManager) {
      super(repositoryManager);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.mGson = null;
      this.mApplication = null;
   }

   @Override public Observable<NewsEntity> getCmsList(String title, String isHot, int pageNum, int pageSize) {
      // The arguments pass through as given. Both pageNum and pageSize are sent, and how each one
      // is used is not decided here.
      return mRepositoryManager.obtainRetrofitService(ApiService.class).getCmsList(title, isHot, pageNum, pageSize);
   }
}
