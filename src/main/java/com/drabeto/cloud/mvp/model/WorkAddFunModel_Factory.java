/*
 * Builds a WorkAddFunModel in two steps. The constructor receives the repository manager, then
 * Gson and Application are set through the static setters of WorkAddFunModel_MembersInjector. The
 * three Providers are stored at construction and read only inside get, so every get call asks each
 * Provider again and returns a new model object.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkAddFunModel_Factory implements Factory<WorkAddFunModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAddFunModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkAddFunModel get() {
    // The constructor runs first, so mGson and mApplication stay null until the next two lines set
    // them.
    WorkAddFunModel instance = new WorkAddFunModel(repositoryManagerProvider.get());
    WorkAddFunModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkAddFunModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkAddFunModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAddFunModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This runs only the constructor, so the returned model keeps null mGson and mApplication unless
   * a caller injects them afterwards.
   */
  public static WorkAddFunModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkAddFunModel(repositoryManager);
  }
}
