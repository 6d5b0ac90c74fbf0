/*
 * Builds BusinessListModel instances for Dagger. get() constructs the model with the repository
 * manager, then sets mGson and mApplication through BusinessListModel_MembersInjector. Each call
 * draws fresh values from all three providers, so sharing follows their scoping.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessListModel_Factory implements Factory<BusinessListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessListModel get() {
    // The fields are set only after construction; skipping those two calls would leave both null.
    BusinessListModel instance = new BusinessListModel(repositoryManagerProvider.get());
    BusinessListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create only wraps the providers; nothing is resolved until get().
    return new BusinessListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication stay null on the returned model.
   */
  public static BusinessListModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessListModel(repositoryManager);
  }
}
