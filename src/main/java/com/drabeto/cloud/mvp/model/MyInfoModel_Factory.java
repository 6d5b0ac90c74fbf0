/*
 * Hands out MyInfoModel instances to Dagger. get builds the model with a repository manager and
 * then assigns mGson and mApplication through MyInfoModel_MembersInjector. Because the factory
 * holds providers rather than values, each call constructs a new object and queries every provider
 * again.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoModel_Factory implements Factory<MyInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs before the setters because they write fields on the new instance. A
   * provider failure leaves the call without a result.
   */
  @Override
  public MyInfoModel get() {
    MyInfoModel instance = new MyInfoModel(repositoryManagerProvider.get());
    MyInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds through the constructor alone. mGson and mApplication remain unset on this path.
   */
  public static MyInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new MyInfoModel(repositoryManager);
  }
}
