/*
 * Builds ContractReportPartActivityModel objects for Dagger. get() calls the constructor with an
 * IRepositoryManager taken from its provider, then writes Gson and Application into the new object
 * through the members injector's static setters. That order is forced: the fields can only be set
 * once the instance exists, so the constructor always sees them as null. create() just wraps the
 * three providers. newInstance() performs constructor injection alone and leaves both fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractReportPartActivityModel_Factory implements Factory<ContractReportPartActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractReportPartActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractReportPartActivityModel get() {
    // Each get() asks all three providers again. Whether callers share one model therefore depends
    // on the providers that are passed in.
    ContractReportPartActivityModel instance = new ContractReportPartActivityModel(repositoryManagerProvider.get());
    ContractReportPartActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractReportPartActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractReportPartActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractReportPartActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractReportPartActivityModel newInstance(
      IRepositoryManager repositoryManager) {
    return new ContractReportPartActivityModel(repositoryManager);
  }
}
