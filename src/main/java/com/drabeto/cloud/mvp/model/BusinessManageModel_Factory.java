/*
 * Builds BusinessManageModel objects in two steps. The constructor receives an IRepositoryManager,
 * and then BusinessManageModel_MembersInjector's static setters fill the Gson and Application
 * fields. The three providers are stored once and queried again on every get, so every get returns
 * a new model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessManageModel_Factory implements Factory<BusinessManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessManageModel get() {
    // Construction must come first, because the field setters need an instance to write into.
    BusinessManageModel instance = newInstance(repositoryManagerProvider.get());
    BusinessManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BusinessManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor and skips field injection, so a model made here has null Gson and
   * Application until both setters are applied.
   */
  public static BusinessManageModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessManageModel(repositoryManager);
  }
}
