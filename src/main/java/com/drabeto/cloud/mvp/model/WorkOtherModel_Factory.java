/*
 * Creates WorkOtherModel objects from three providers. get() calls the constructor with the
 * repository manager and then sets Gson and Application through WorkOtherModel_MembersInjector's
 * static helpers, so every instance it returns has all three dependencies. Each get() builds a new
 * object. newInstance only runs the constructor and leaves the injected fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOtherModel_Factory implements Factory<WorkOtherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOtherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkOtherModel get() {
    // Constructor injection has to come first because the two field setters need an existing
    // object to write into.
    WorkOtherModel instance = new WorkOtherModel(repositoryManagerProvider.get());
    WorkOtherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkOtherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the given providers; nothing is fetched from them here.
   */
  public static WorkOtherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOtherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WorkOtherModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkOtherModel(repositoryManager);
  }
}
