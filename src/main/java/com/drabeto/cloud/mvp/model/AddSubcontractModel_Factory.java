/*
 * Dagger Factory that creates AddSubcontractModel with the repository manager, then fills Gson and
 * Application through AddSubcontractModel_MembersInjector. Every get() produces a new instance,
 * and one-per-activity reuse is applied by the component owning this factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSubcontractModel_Factory implements Factory<AddSubcontractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddSubcontractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddSubcontractModel get() {
    // The instance must exist before its fields can be set, so both injected fields are null
    // during the constructor.
    AddSubcontractModel instance = new AddSubcontractModel(repositoryManagerProvider.get());
    AddSubcontractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddSubcontractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps only the providers, so none of them is resolved until get() is called.
   */
  public static AddSubcontractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddSubcontractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static AddSubcontractModel newInstance(IRepositoryManager repositoryManager) {
    return new AddSubcontractModel(repositoryManager);
  }
}
