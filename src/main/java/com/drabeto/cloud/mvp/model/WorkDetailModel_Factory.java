/*
 * Builds a WorkDetailModel in two steps: the constructor gets the repository manager, then Gson
 * and Application are set through WorkDetailModel_MembersInjector's static setters. The Providers
 * are stored at construction and read only in get, so each get call asks all three again and
 * returns a new model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailModel_Factory implements Factory<WorkDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkDetailModel get() {
    // The constructor runs first, and the model's fields stay null until the next two lines assign
    // them.
    WorkDetailModel instance = new WorkDetailModel(repositoryManagerProvider.get());
    WorkDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so the returned model has null mGson and mApplication until
   * they are injected.
   */
  public static WorkDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkDetailModel(repositoryManager);
  }
}
