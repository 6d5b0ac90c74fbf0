/*
 * Creates a WorkAreaManageModel with constructor injection of the repository manager, followed by
 * field injection of Gson and Application through WorkAreaManageModel_MembersInjector's static
 * setters. The Providers are only stored at construction. They are read inside get, so each get
 * call returns a fresh model filled with whatever each Provider hands back at that moment.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkAreaManageModel_Factory implements Factory<WorkAreaManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAreaManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkAreaManageModel get() {
    // The model exists here with null fields, and the two setter calls that follow must run before
    // it is returned.
    WorkAreaManageModel instance = new WorkAreaManageModel(repositoryManagerProvider.get());
    WorkAreaManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkAreaManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkAreaManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAreaManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so the result has null mGson and mApplication until someone
   * injects them.
   */
  public static WorkAreaManageModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkAreaManageModel(repositoryManager);
  }
}
