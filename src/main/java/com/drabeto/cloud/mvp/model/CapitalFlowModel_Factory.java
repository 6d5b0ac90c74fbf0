/*
 * Assembles CapitalFlowModel objects. The constructor is called with a repository manager from its
 * provider, and CapitalFlowModel_MembersInjector's static setters then assign Gson and
 * Application. The providers are held in final fields and queried on every get, so each call
 * yields a distinct model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapitalFlowModel_Factory implements Factory<CapitalFlowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CapitalFlowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CapitalFlowModel get() {
    // The instance is created before any field is set, because the setters write into it.
    CapitalFlowModel instance = newInstance(repositoryManagerProvider.get());
    CapitalFlowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CapitalFlowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CapitalFlowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CapitalFlowModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so its Gson and Application stay null until set
   * separately.
   */
  public static CapitalFlowModel newInstance(IRepositoryManager repositoryManager) {
    return new CapitalFlowModel(repositoryManager);
  }
}
