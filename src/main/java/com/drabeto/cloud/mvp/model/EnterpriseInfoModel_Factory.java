/*
 * Supplies EnterpriseInfoModel to Dagger by constructing it with a provided repository manager,
 * then setting mGson and mApplication through EnterpriseInfoModel_MembersInjector. create wraps
 * three providers into a factory, while newInstance only runs the constructor.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseInfoModel_Factory implements Factory<EnterpriseInfoModel> {
  /**
   * Read once per get() for the constructor argument; the other two providers feed field
   * injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterpriseInfoModel get() {
    // The constructor needs the repository manager, so that provider is read first; the field
    // setters need an existing instance and therefore come after.
    EnterpriseInfoModel instance =
        new EnterpriseInfoModel(repositoryManagerProvider.get());
    EnterpriseInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterpriseInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnterpriseInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterpriseInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnterpriseInfoModel#EnterpriseInfoModel(IRepositoryManager)}. */
  public static EnterpriseInfoModel newInstance(IRepositoryManager repositoryManager) {
    // Unlike get(), this leaves mGson and mApplication null.
    return new EnterpriseInfoModel(repositoryManager);
  }
}
