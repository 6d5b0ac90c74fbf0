/*
 * Creates ConstructListManageModel objects. get calls the constructor with a repository manager,
 * then sets mGson and mApplication with ConstructListManageModel_MembersInjector's static setters.
 * create wraps three providers into a factory, and each get reads them again and returns a new
 * model. newInstance returns only the constructed object, with the two injected fields left null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstructListManageModel_Factory implements Factory<ConstructListManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructListManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConstructListManageModel get() {
    // Construction must come before the setter calls below, which write into this instance.
    // Skipping those calls would leave mGson and mApplication null.
    ConstructListManageModel instance = new ConstructListManageModel(repositoryManagerProvider.get());
    ConstructListManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConstructListManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConstructListManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructListManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConstructListManageModel newInstance(IRepositoryManager repositoryManager) {
    return new ConstructListManageModel(repositoryManager);
  }
}
