/*
 * Builds a PartContractDetailModel in two steps. The constructor receives the repository manager,
 * and then the members injector's static methods set the Gson and Application fields. Every get()
 * call asks each provider again and returns a new model. The factory holds the three providers but
 * never keeps a model of its own.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartContractDetailModel_Factory implements Factory<PartContractDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PartContractDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PartContractDetailModel get() {
    // The constructor has to run first, because field injection needs an existing instance to
    // write into.
    PartContractDetailModel instance = new PartContractDetailModel(repositoryManagerProvider.get());
    PartContractDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PartContractDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PartContractDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartContractDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance only runs the constructor, so the returned model keeps null mGson and mApplication
   * until the inject methods are applied to it.
   */
  public static PartContractDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new PartContractDetailModel(repositoryManager);
  }
}
