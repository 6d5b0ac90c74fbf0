/*
 * Creates EnterpriseInfoDetailModel instances for Dagger. get() asks the repository-manager
 * provider for the constructor argument, then fills mGson and mApplication through
 * EnterpriseInfoDetailModel_MembersInjector before returning. Each get() builds a new instance,
 * and this class keeps no cached copy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseInfoDetailModel_Factory
    implements Factory<EnterpriseInfoDetailModel> {
  /**
   * Read once per get() for the constructor argument; the other two providers feed field
   * injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseInfoDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterpriseInfoDetailModel get() {
    EnterpriseInfoDetailModel instance =
        new EnterpriseInfoDetailModel(repositoryManagerProvider.get());
    EnterpriseInfoDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterpriseInfoDetailModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static EnterpriseInfoDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterpriseInfoDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnterpriseInfoDetailModel#EnterpriseInfoDetailModel(IRepositoryManager)}. */
  public static EnterpriseInfoDetailModel newInstance(IRepositoryManager repositoryManager) {
    // Returns a model whose mGson and mApplication stay null, since only the constructor runs
    // here.
    return new EnterpriseInfoDetailModel(repositoryManager);
  }
}
