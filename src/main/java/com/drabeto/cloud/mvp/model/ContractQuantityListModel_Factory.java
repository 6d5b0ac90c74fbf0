/*
 * Supplies ContractQuantityListModel instances. get constructs one with a repository manager, then
 * sets mGson and mApplication using ContractQuantityListModel_MembersInjector's static setters.
 * create stores three providers in a new factory, and every get reads them again and returns a
 * distinct model. newInstance runs only the constructor, so a model built by it has null mGson and
 * mApplication until injected separately.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractQuantityListModel_Factory implements Factory<ContractQuantityListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractQuantityListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractQuantityListModel get() {
    // The repository manager must come through the constructor because the base class takes it in
    // super. The other two values can only be set after this instance exists.
    ContractQuantityListModel instance = new ContractQuantityListModel(repositoryManagerProvider.get());
    ContractQuantityListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractQuantityListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractQuantityListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractQuantityListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractQuantityListModel newInstance(IRepositoryManager repositoryManager) {
    return new ContractQuantityListModel(repositoryManager);
  }
}
