/*
 * Produces CreatBusinessModel instances for Dagger. It stores providers for the repository
 * manager, Gson and Application, and on every get() it builds a new model with the manager, then
 * sets the two fields through CreatBusinessModel_MembersInjector's static setters before returning
 * it.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatBusinessModel_Factory implements Factory<CreatBusinessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreatBusinessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreatBusinessModel get() {
    // The constructor takes the repository manager, and field setters follow because they need the
    // created instance.
    CreatBusinessModel instance = new CreatBusinessModel(repositoryManagerProvider.get());
    CreatBusinessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreatBusinessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CreatBusinessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreatBusinessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation, leaving mGson and mApplication null unless injected later.
   */
  public static CreatBusinessModel newInstance(IRepositoryManager repositoryManager) {
    return new CreatBusinessModel(repositoryManager);
  }
}
