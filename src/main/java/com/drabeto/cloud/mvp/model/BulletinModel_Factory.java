/*
 * Builds BulletinModel instances for Dagger. get() constructs the model around a repository
 * manager, then sets its Gson and Application fields through BulletinModel_MembersInjector's
 * static setters. Every get() asks each provider afresh, so whether instances are shared depends
 * on how those providers are scoped.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinModel_Factory implements Factory<BulletinModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BulletinModel get() {
    // The fields can only be set once the instance exists, and the constructor never fills mGson
    // or mApplication.
    BulletinModel instance = new BulletinModel(repositoryManagerProvider.get());
    BulletinModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BulletinModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BulletinModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No provider is asked for a value here; values are drawn only when get() runs.
    return new BulletinModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the returned model has mGson and mApplication still null until
   * something injects them.
   */
  public static BulletinModel newInstance(IRepositoryManager repositoryManager) {
    return new BulletinModel(repositoryManager);
  }
}
