/*
 * Creates NewsModel objects. get() resolves the repository manager for the constructor, then
 * resolves Gson and Application and stores them in the new object through
 * NewsModel_MembersInjector. The constructor and create() only capture the three providers. No
 * value is resolved until get() runs, and every get() builds a separate instance.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsModel get() {
    // Provider values are fetched once per get() call, in this order: repository manager, Gson,
    // Application.
    NewsModel instance = new NewsModel(repositoryManagerProvider.get());
    NewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model whose mGson and mApplication are still null.
  public static NewsModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
