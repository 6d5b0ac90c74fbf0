/*
 * Produces CategoryManageModel instances. get takes a repository manager from its provider for the
 * constructor, then sets Gson and Application through CategoryManageModel_MembersInjector's static
 * setters. Providers are stored once and read on each get, so every model is new.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryManageModel_Factory implements Factory<CategoryManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CategoryManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CategoryManageModel get() {
    // Must precede the setters, because they need the constructed instance.
    CategoryManageModel instance = newInstance(repositoryManagerProvider.get());
    CategoryManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CategoryManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CategoryManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CategoryManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; Gson and Application remain null until the setters run. The request
   * methods do not read those fields.
   */
  public static CategoryManageModel newInstance(IRepositoryManager repositoryManager) {
    return new CategoryManageModel(repositoryManager);
  }
}
