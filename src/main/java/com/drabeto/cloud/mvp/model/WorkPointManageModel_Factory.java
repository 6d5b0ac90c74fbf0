/*
 * Builds WorkPointManageModel instances in two steps. The constructor takes the repository
 * manager, and then the Gson and Application values are placed into the fields via
 * WorkPointManageModel_MembersInjector. Every get() call creates a distinct object and reads all
 * three providers again. newInstance stops after the constructor, so models made that way keep
 * null Gson and Application fields.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPointManageModel_Factory implements Factory<WorkPointManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkPointManageModel get() {
    // Construction precedes field injection because the setters need an existing object to write
    // into.
    WorkPointManageModel instance = new WorkPointManageModel(repositoryManagerProvider.get());
    WorkPointManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkPointManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkPointManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkPointManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so Gson and Application must be set separately if they are needed.
   */
  public static WorkPointManageModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkPointManageModel(repositoryManager);
  }
}
