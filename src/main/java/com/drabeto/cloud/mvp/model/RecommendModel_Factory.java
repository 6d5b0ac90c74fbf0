/*
 * Creates RecommendModel objects for Dagger. get() obtains the repository manager for the
 * constructor, then writes Gson and Application through RecommendModel_MembersInjector's static
 * setters. Each call asks every provider again, so sharing between results is decided by the
 * providers given to create, not here.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendModel_Factory implements Factory<RecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecommendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecommendModel get() {
    // The constructor must run before the setters, because they assign fields on an existing
    // instance.
    RecommendModel instance = new RecommendModel(repositoryManagerProvider.get());
    RecommendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecommendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecommendModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is left out, so mGson and mApplication remain null; the request methods use
   * only the repository manager.
   */
  public static RecommendModel newInstance(IRepositoryManager repositoryManager) {
    return new RecommendModel(repositoryManager);
  }
}
