/*
 * Produces WorkPointListModel objects for the dependency graph. get() passes the repository
 * manager to the constructor, then reads the Gson and Application providers and stores their
 * values through the members injector's static setters. There is no caching here: every get()
 * yields a new model and queries each provider again. newInstance covers construction alone and
 * leaves both injected fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPointListModel_Factory implements Factory<WorkPointListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkPointListModel get() {
    // The object is created before the field setters run, because they have nothing to write into
    // until it exists.
    WorkPointListModel instance = new WorkPointListModel(repositoryManagerProvider.get());
    WorkPointListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkPointListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers for later use; none of them is queried when the factory is created.
   */
  public static WorkPointListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkPointListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WorkPointListModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkPointListModel(repositoryManager);
  }
}
