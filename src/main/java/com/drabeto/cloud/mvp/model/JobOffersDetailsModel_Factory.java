/*
 * Produces JobOffersDetailsModel objects with all their dependencies. get() first builds the model
 * from the repository manager, then assigns the Gson and Application fields through
 * JobOffersDetailsModel_MembersInjector's static setters. create() only stores the three
 * providers, and no provider is asked for a value until get() runs. Every call to get() returns a
 * new model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobOffersDetailsModel_Factory implements Factory<JobOffersDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JobOffersDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public JobOffersDetailsModel get() {
    // Field values are set only after the constructor returns, so JobOffersDetailsModel's
    // constructor sees both fields as null.
    JobOffersDetailsModel instance = new JobOffersDetailsModel(repositoryManagerProvider.get());
    JobOffersDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JobOffersDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static JobOffersDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JobOffersDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null unless a members
   * injector is applied afterwards.
   */
  public static JobOffersDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new JobOffersDetailsModel(repositoryManager);
  }
}
