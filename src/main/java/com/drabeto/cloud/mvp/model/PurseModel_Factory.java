/*
 * Builds PurseModel objects for Dagger. get() asks the repository-manager provider for the
 * constructor argument, then fills the Gson and Application fields through the static setters of
 * PurseModel_MembersInjector. Every get() call asks each provider again, so whether two calls
 * share anything depends on the providers handed to create.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurseModel_Factory implements Factory<PurseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurseModel get() {
    // Construction has to come before the setters, because they write fields on an instance that
    // already exists.
    PurseModel instance = new PurseModel(repositoryManagerProvider.get());
    PurseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PurseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so mGson and mApplication stay null until something sets
   * them.
   */
  public static PurseModel newInstance(IRepositoryManager repositoryManager) {
    return new PurseModel(repositoryManager);
  }
}
