/*
 * Builds WorkSystemModel objects for Dagger. get() constructs one with a repository manager from
 * its provider, then sets the Gson and Application fields through WorkSystemModel_MembersInjector
 * before returning it. create wraps the three providers into a factory. newInstance only runs the
 * constructor.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSystemModel_Factory implements Factory<WorkSystemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkSystemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkSystemModel get() {
    // Constructor injection runs first and field injection second, because the fields can only be
    // set on an existing object. Each get() call on this factory builds a new object.
    WorkSystemModel instance = new WorkSystemModel(repositoryManagerProvider.get());
    WorkSystemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkSystemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkSystemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkSystemModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result still has null mGson and mApplication. Callers must fill them, for example with
   * WorkSystemModel_MembersInjector.injectMembers.
   */
  public static WorkSystemModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkSystemModel(repositoryManager);
  }
}
