/*
 * Produces ContractTemplateDetailModel objects for Dagger. get() first constructs the model from
 * the repository-manager provider, then sets the Gson and Application fields through
 * ContractTemplateDetailModel_MembersInjector's static methods, because those fields can only be
 * filled once the object exists. create() stores the three providers for later get() calls.
 * newInstance() skips field injection, so a model built that way keeps null Gson and Application.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractTemplateDetailModel_Factory implements Factory<ContractTemplateDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContractTemplateDetailModel get() {
    // The constructor runs before either field setter, so code inside it never sees the injected
    // fields.
    ContractTemplateDetailModel instance = new ContractTemplateDetailModel(repositoryManagerProvider.get());
    ContractTemplateDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContractTemplateDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContractTemplateDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ContractTemplateDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ContractTemplateDetailModel(repositoryManager);
  }
}
