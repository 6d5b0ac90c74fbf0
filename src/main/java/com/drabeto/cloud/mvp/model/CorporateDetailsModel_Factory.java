/*
 * Supplies CorporateDetailsModel instances to Dagger. It holds providers for the repository
 * manager, Gson and Application, and on each get() it constructs a new model with the manager. It
 * then assigns the two fields through the static setters of CorporateDetailsModel_MembersInjector,
 * so a model from get() is fully injected.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateDetailsModel_Factory implements Factory<CorporateDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CorporateDetailsModel get() {
    // The repository manager goes through the constructor because BaseModel needs it at creation,
    // and field setters can only run once the object exists.
    CorporateDetailsModel instance = new CorporateDetailsModel(repositoryManagerProvider.get());
    CorporateDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CorporateDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CorporateDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the returned model has null mGson and mApplication until
   * injected separately.
   */
  public static CorporateDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new CorporateDetailsModel(repositoryManager);
  }
}
