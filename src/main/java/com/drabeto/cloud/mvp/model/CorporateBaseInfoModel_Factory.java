/*
 * Builds CorporateBaseInfoModel objects for Dagger in two steps. First the constructor receives
 * the repository manager, then the Gson and Application fields are filled through the static
 * setters of CorporateBaseInfoModel_MembersInjector. The three providers are kept from
 * construction and queried again on every get(), and each call creates a new model with new.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateBaseInfoModel_Factory implements Factory<CorporateBaseInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateBaseInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CorporateBaseInfoModel get() {
    // The instance must exist before field injection can run, so constructor injection always
    // comes first and the two setters follow.
    CorporateBaseInfoModel instance = new CorporateBaseInfoModel(repositoryManagerProvider.get());
    CorporateBaseInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CorporateBaseInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CorporateBaseInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateBaseInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until something injects them
   * afterwards.
   */
  public static CorporateBaseInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new CorporateBaseInfoModel(repositoryManager);
  }
}
