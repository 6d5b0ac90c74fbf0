/*
 * Builds ProjectManageListModel instances. get() passes the repository manager to the constructor,
 * then sets Gson and Application through the members injector. Each call asks all three providers
 * again and returns a new model. Only the providers are stored by this factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectManageListModel_Factory implements Factory<ProjectManageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ProjectManageListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProjectManageListModel get() {
    ProjectManageListModel instance = new ProjectManageListModel(repositoryManagerProvider.get());
    // Fields are set right after construction so the returned model is complete.
    ProjectManageListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProjectManageListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProjectManageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create only wraps the constructor and adds no checks or caching.
    return new ProjectManageListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path leaves mGson and mApplication null because no injection step runs.
   */
  public static ProjectManageListModel newInstance(IRepositoryManager repositoryManager) {
    return new ProjectManageListModel(repositoryManager);
  }
}
