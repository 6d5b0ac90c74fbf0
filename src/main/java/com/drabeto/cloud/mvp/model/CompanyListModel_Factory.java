/*
 * Supplies CompanyListModel instances. get builds one from the repository manager provider, then
 * fills mGson and mApplication through CompanyListModel_MembersInjector's static setters. The
 * providers are captured once, in the constructor or through create, and are read on every get, so
 * each call produces its own model. newInstance runs only the constructor and leaves both injected
 * fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyListModel_Factory implements Factory<CompanyListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompanyListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CompanyListModel get() {
    // The constructor needs the repository manager, and the field setters run afterward because
    // they need an existing instance.
    CompanyListModel instance = new CompanyListModel(repositoryManagerProvider.get());
    CompanyListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CompanyListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CompanyListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CompanyListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CompanyListModel newInstance(IRepositoryManager repositoryManager) {
    return new CompanyListModel(repositoryManager);
  }
}
