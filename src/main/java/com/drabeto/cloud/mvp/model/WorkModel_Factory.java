/*
 * Creates a WorkModel in two steps: constructor injection of the repository manager, then Gson and
 * Application set through WorkModel_MembersInjector's static setters. The three Providers are kept
 * and read only inside get, so each get call queries them anew and returns a new model object.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkModel_Factory implements Factory<WorkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkModel get() {
    // The fields are null at this point, and the following two calls set them before the model is
    // returned.
    WorkModel instance = new WorkModel(repositoryManagerProvider.get());
    WorkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This runs only the constructor, so mGson and mApplication stay null unless injected
   * afterwards.
   */
  public static WorkModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkModel(repositoryManager);
  }
}
