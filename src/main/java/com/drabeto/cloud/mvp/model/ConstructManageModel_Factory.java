/*
 * Builds ConstructManageModel objects. get passes the repository manager to the constructor, then
 * sets mGson and mApplication through ConstructManageModel_MembersInjector's static setters before
 * returning. The three providers are fixed at construction and read on every get, so each call
 * yields a separate model. newInstance returns a constructed model without field injection, with
 * both fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstructManageModel_Factory implements Factory<ConstructManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConstructManageModel get() {
    ConstructManageModel instance = new ConstructManageModel(repositoryManagerProvider.get());
    ConstructManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is set last, so once this line runs the instance holds all three dependencies
    // and is ready to return.
    ConstructManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConstructManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConstructManageModel newInstance(IRepositoryManager repositoryManager) {
    return new ConstructManageModel(repositoryManager);
  }
}
