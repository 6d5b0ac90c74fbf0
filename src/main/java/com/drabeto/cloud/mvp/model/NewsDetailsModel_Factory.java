/*
 * Supplies NewsDetailsModel instances to Dagger in two steps. get() calls the constructor with a
 * repository manager from its provider, then sets mGson and mApplication through the static
 * setters of NewsDetailsModel_MembersInjector. The providers are stored once, by the constructor
 * or by create(), and are consulted on every get(), which allocates a new model each time.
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
public final class NewsDetailsModel_Factory implements Factory<NewsDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsDetailsModel get() {
    NewsDetailsModel instance = new NewsDetailsModel(repositoryManagerProvider.get());
    // The field setters run after construction, so neither the constructor nor
    // super(repositoryManager) can use mGson or mApplication.
    NewsDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Bypasses field injection, so the caller has to set both fields itself.
  public static NewsDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsDetailsModel(repositoryManager);
  }
}
