/*
 * Assembles OwnerContractListModel objects. get() constructs one from the repository manager
 * provider, then fills mGson and mApplication with values from the other two providers using the
 * static setters of OwnerContractListModel_MembersInjector. The providers are kept in final fields
 * set by the constructor, which create() wraps, and none is read until get(). Each get() call
 * returns a new model.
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
public final class OwnerContractListModel_Factory implements Factory<OwnerContractListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerContractListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OwnerContractListModel get() {
    // If a later provider throws, get() fails before returning and the partly built instance is
    // discarded.
    OwnerContractListModel instance = new OwnerContractListModel(repositoryManagerProvider.get());
    OwnerContractListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OwnerContractListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OwnerContractListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OwnerContractListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Field injection is skipped here, so both injected fields remain null.
  public static OwnerContractListModel newInstance(IRepositoryManager repositoryManager) {
    return new OwnerContractListModel(repositoryManager);
  }
}
