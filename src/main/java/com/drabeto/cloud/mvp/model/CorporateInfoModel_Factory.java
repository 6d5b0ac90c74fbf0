/*
 * Creates CorporateInfoModel objects. Constructor injection with the repository manager comes
 * first, then the Gson and Application fields are set through CorporateInfoModel_MembersInjector.
 * All three providers are stored at construction and read on every get(), so each call returns a
 * separate, fully injected model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoModel_Factory implements Factory<CorporateInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CorporateInfoModel get() {
    // Building the object first is required, since the following setters write into fields of this
    // instance.
    CorporateInfoModel instance = new CorporateInfoModel(repositoryManagerProvider.get());
    CorporateInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CorporateInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CorporateInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, and the caller must inject mGson and mApplication itself or
   * they remain null.
   */
  public static CorporateInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new CorporateInfoModel(repositoryManager);
  }
}
