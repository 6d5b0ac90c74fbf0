/*
 * Builds ContractWorkPointContractTreeModel instances for Dagger. get() runs the constructor with
 * the provided repository manager, then writes Gson and Application through the members injector's
 * static setters. That is the only path by which those fields are filled, since the constructor
 * does not take them. create() holds the three providers. newInstance() returns a model whose two
 * injected fields are still null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractWorkPointContractTreeModel_Factory implements Factory<ContractWorkPointContractTreeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractWorkPointContractTreeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractWorkPointContractTreeModel get() {
    // Providers are asked fresh on every get(). The repository manager is fetched first, then
    // Gson, then Application.
    ContractWorkPointContractTreeModel instance = new ContractWorkPointContractTreeModel(repositoryManagerProvider.get());
    ContractWorkPointContractTreeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractWorkPointContractTreeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractWorkPointContractTreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractWorkPointContractTreeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractWorkPointContractTreeModel newInstance(
      IRepositoryManager repositoryManager) {
    return new ContractWorkPointContractTreeModel(repositoryManager);
  }
}
