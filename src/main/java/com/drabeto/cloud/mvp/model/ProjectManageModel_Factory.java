/*
 * Creates ProjectManageModel instances. get() constructs the model with the repository manager and
 * then sets the Gson and Application fields via the members injector. Each call pulls new values
 * from every provider and returns a separate model. The factory holds providers only.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectManageModel_Factory implements Factory<ProjectManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ProjectManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProjectManageModel get() {
    ProjectManageModel instance = new ProjectManageModel(repositoryManagerProvider.get());
    // Injection follows construction because the fields need an instance to be written into.
    ProjectManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProjectManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProjectManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProjectManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance does no field injection, so mGson and mApplication remain null on the returned
   * model.
   */
  public static ProjectManageModel newInstance(IRepositoryManager repositoryManager) {
    return new ProjectManageModel(repositoryManager);
  }
}
