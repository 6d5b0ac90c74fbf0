/*
 * Creates ContractTemplateListModel instances for Dagger. get() calls the constructor with the
 * repository manager and then, once the object exists, fills Gson and Application through the
 * members injector's static setters. create() bundles the three providers. newInstance() does
 * constructor injection only, so the two fields stay null unless they are injected afterwards.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractTemplateListModel_Factory implements Factory<ContractTemplateListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractTemplateListModel get() {
    // The constructor takes only the repository manager, so Gson and Application have to be
    // supplied by the two setter calls that follow.
    ContractTemplateListModel instance = new ContractTemplateListModel(repositoryManagerProvider.get());
    ContractTemplateListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractTemplateListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractTemplateListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractTemplateListModel newInstance(IRepositoryManager repositoryManager) {
    return new ContractTemplateListModel(repositoryManager);
  }
}
