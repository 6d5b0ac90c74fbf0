/*
 * Produces SelectDeptModel instances as a Dagger Factory. A call to get() resolves the repository
 * manager first and constructs the model with it. It then resolves Gson and Application and writes
 * them through the static setters of SelectDeptModel_MembersInjector. A fresh model is returned on
 * every call, because this class caches nothing.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeptModel_Factory implements Factory<SelectDeptModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectDeptModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectDeptModel get() {
    // Field injection must follow construction, since the setters take the finished instance as
    // their target.
    SelectDeptModel instance = newInstance(repositoryManagerProvider.get());
    SelectDeptModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectDeptModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectDeptModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectDeptModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so both injectable fields of the result are still null.
   */
  public static SelectDeptModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectDeptModel(repositoryManager);
  }
}
