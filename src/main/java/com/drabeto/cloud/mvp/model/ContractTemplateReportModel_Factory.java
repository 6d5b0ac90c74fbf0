/*
 * Makes ContractTemplateReportModel objects for Dagger. get() constructs the model with a
 * repository manager from its provider, then sets Gson and Application through
 * ContractTemplateReportModel_MembersInjector, because field injection can only happen after the
 * instance exists. create() keeps the three providers. newInstance() uses the constructor alone
 * and leaves both injected fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractTemplateReportModel_Factory implements Factory<ContractTemplateReportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateReportModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractTemplateReportModel get() {
    // Each call to get() builds a new model. Any sharing across callers comes only from the scope
    // applied to this factory's binding.
    ContractTemplateReportModel instance = new ContractTemplateReportModel(repositoryManagerProvider.get());
    ContractTemplateReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractTemplateReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractTemplateReportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateReportModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractTemplateReportModel newInstance(IRepositoryManager repositoryManager) {
    return new ContractTemplateReportModel(repositoryManager);
  }
}
