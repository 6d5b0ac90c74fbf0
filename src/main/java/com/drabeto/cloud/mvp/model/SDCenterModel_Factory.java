/*
 * Builds SDCenterModel instances for the dependency graph as a Dagger Factory. Each get() first
 * constructs the model through newInstance with the repository manager. It then fills the Gson and
 * Application fields through the static setters of SDCenterModel_MembersInjector. The three
 * providers are fixed when the factory is made, and get() builds a new model each time unless an
 * outer scope caches it.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDCenterModel_Factory implements Factory<SDCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SDCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SDCenterModel get() {
    // The model has to exist before its fields can be written, so both fields are still null
    // between this line and the next two.
    SDCenterModel instance = newInstance(repositoryManagerProvider.get());
    SDCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SDCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SDCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SDCenterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SDCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new SDCenterModel(repositoryManager);
  }
}
