/*
 * Supplies SdDetailModel objects through Dagger's Factory interface. get() pulls a repository
 * manager, a Gson and an Application from the stored providers. It constructs the model with the
 * first and assigns the other two through the static setters of SdDetailModel_MembersInjector.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdDetailModel_Factory implements Factory<SdDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The providers are stored here but not called, so nothing is resolved until get() runs.
   */
  public SdDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SdDetailModel get() {
    // Constructor injection comes first because the field setters need an existing instance to
    // write into.
    SdDetailModel instance = newInstance(repositoryManagerProvider.get());
    SdDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SdDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SdDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SdDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SdDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SdDetailModel(repositoryManager);
  }
}
