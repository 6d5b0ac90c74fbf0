/*
 * Dagger Factory for AddProjectModel. The repository manager goes to the constructor, and Gson
 * plus Application are then set through AddProjectModel_MembersInjector. Each get() returns a
 * fresh instance, and reuse within an activity scope is the job of the component holding this
 * factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectModel_Factory implements Factory<AddProjectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProjectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddProjectModel get() {
    // Fields are set only after construction, so they are null inside the constructor, and the
    // order cannot be swapped because the instance must exist first.
    AddProjectModel instance = new AddProjectModel(repositoryManagerProvider.get());
    AddProjectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddProjectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddProjectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddProjectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static AddProjectModel newInstance(IRepositoryManager repositoryManager) {
    return new AddProjectModel(repositoryManager);
  }
}
