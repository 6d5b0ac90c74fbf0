/*
 * Produces AddContractListModel instances for dependency injection. get() constructs with the
 * repository manager and then sets Gson and Application via AddContractListModel_MembersInjector.
 * Providers are read anew on each get(), so every call returns a separate object. create() builds
 * the factory from providers, and newInstance() constructs without injecting fields.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContractListModel_Factory implements Factory<AddContractListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddContractListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddContractListModel get() {
    // Construction comes first because field injection needs a live object to assign into.
    AddContractListModel instance = new AddContractListModel(repositoryManagerProvider.get());
    AddContractListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddContractListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The returned instance has all three dependencies in place: one through the constructor and
    // two through fields.
    return instance;
  }

  public static AddContractListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddContractListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructor injection happens here, so the Gson and Application fields start out null.
   */
  public static AddContractListModel newInstance(IRepositoryManager repositoryManager) {
    return new AddContractListModel(repositoryManager);
  }
}
