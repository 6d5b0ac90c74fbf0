/*
 * Builds ManageDeptModel instances. get constructs the model with a repository manager taken from
 * its provider, then sets the Gson and Application fields through
 * ManageDeptModel_MembersInjector's static setters. create wraps the three providers. newInstance
 * skips the providers for the fields and returns a model whose mGson and mApplication are null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageDeptModel_Factory implements Factory<ManageDeptModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ManageDeptModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ManageDeptModel get() {
    // The constructor runs before the two setters because they write into this instance.
    ManageDeptModel instance = new ManageDeptModel(repositoryManagerProvider.get());
    ManageDeptModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ManageDeptModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ManageDeptModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ManageDeptModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied; the caller must set the fields before relying on
   * them.
   */
  public static ManageDeptModel newInstance(IRepositoryManager repositoryManager) {
    return new ManageDeptModel(repositoryManager);
  }
}
