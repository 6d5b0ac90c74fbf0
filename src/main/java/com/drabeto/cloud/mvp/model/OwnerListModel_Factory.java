/*
 * Makes OwnerListModel instances on request. get() feeds the repository manager provider's value
 * to the constructor, then injects Gson and Application into the fields via
 * OwnerListModel_MembersInjector. The constructor and create() only keep the providers. Each get()
 * resolves them again and builds a fresh model.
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
public final class OwnerListModel_Factory implements Factory<OwnerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OwnerListModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still null while
    // it runs.
    OwnerListModel instance = new OwnerListModel(repositoryManagerProvider.get());
    OwnerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OwnerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OwnerListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OwnerListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs the model without the field setters. mGson and mApplication then have to be set
  // separately, for example through OwnerListModel_MembersInjector.
  public static OwnerListModel newInstance(IRepositoryManager repositoryManager) {
    return new OwnerListModel(repositoryManager);
  }
}
