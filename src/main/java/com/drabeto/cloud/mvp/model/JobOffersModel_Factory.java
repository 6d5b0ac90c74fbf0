/*
 * Creates JobOffersModel objects. get() constructs the model with the repository manager, then
 * fills mGson and mApplication through JobOffersModel_MembersInjector's static setters, always in
 * that order. create() only stores the providers. No dependency is resolved until get() is called,
 * and each call builds a separate model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobOffersModel_Factory implements Factory<JobOffersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JobOffersModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public JobOffersModel get() {
    // Construction comes first and the field setters follow, so the JobOffersModel constructor
    // cannot use the Gson or Application values.
    JobOffersModel instance = new JobOffersModel(repositoryManagerProvider.get());
    JobOffersModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JobOffersModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static JobOffersModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JobOffersModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without the field setters, so its Gson and Application references remain
   * null.
   */
  public static JobOffersModel newInstance(IRepositoryManager repositoryManager) {
    return new JobOffersModel(repositoryManager);
  }
}
