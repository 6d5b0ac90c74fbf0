/*
 * Creates BusinessModel instances. get asks the repository-manager provider for the constructor
 * argument, then uses BusinessModel_MembersInjector's setters to fill Gson and Application from
 * their providers. No instance is kept, so each get builds a separate model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessModel_Factory implements Factory<BusinessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessModel get() {
    // The setters below require the object to exist, so this step cannot move after them.
    BusinessModel instance = newInstance(repositoryManagerProvider.get());
    BusinessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BusinessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the resulting model has unset Gson and Application fields unless the caller
   * injects them.
   */
  public static BusinessModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessModel(repositoryManager);
  }
}
