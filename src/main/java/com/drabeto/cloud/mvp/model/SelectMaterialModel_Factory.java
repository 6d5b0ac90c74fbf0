/*
 * Creates SelectMaterialModel objects through Dagger's Factory interface. The three providers
 * passed to the constructor or to create are kept unchanged. Each get() constructs a model with
 * the provided repository manager, then assigns Gson and Application through the static setters of
 * SelectMaterialModel_MembersInjector. Every call yields a new model unless a scope around this
 * factory caches it.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMaterialModel_Factory implements Factory<SelectMaterialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectMaterialModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectMaterialModel get() {
    // The two field setters run only after the constructor returns, because they write into that
    // instance.
    SelectMaterialModel instance = newInstance(repositoryManagerProvider.get());
    SelectMaterialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectMaterialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectMaterialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectMaterialModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, leaving Gson and Application null until field
   * injection runs.
   */
  public static SelectMaterialModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectMaterialModel(repositoryManager);
  }
}
