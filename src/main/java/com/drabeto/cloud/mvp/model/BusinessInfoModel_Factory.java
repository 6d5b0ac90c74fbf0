/*
 * Builds BusinessInfoModel instances for Dagger from three providers, one each for the repository
 * manager, Gson and the Application. get() passes the repository manager to the constructor and
 * then hands the other two values to BusinessInfoModel_MembersInjector's static setters.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessInfoModel_Factory implements Factory<BusinessInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessInfoModel get() {
    // Construction comes first because the two fields can only be assigned on an existing
    // instance.
    BusinessInfoModel instance = new BusinessInfoModel(repositoryManagerProvider.get());
    BusinessInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The providers are only stored here; none is called until get().
    return new BusinessInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor alone leaves mGson and mApplication null. A caller using this method must
   * inject them itself before any code reads them.
   */
  public static BusinessInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessInfoModel(repositoryManager);
  }
}
