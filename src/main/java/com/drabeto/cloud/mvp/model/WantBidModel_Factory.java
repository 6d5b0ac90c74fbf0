/*
 * Makes a WantBidModel each time get runs by passing the repository manager from its provider to
 * the constructor, then assigning the Gson and Application values from their providers via
 * WantBidModel_MembersInjector. No model is cached here.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WantBidModel_Factory implements Factory<WantBidModel> {
  // Read only within get, giving the constructor its one required argument.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WantBidModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WantBidModel get() {
    // Must precede the field setters below, which need an existing instance to write into.
    WantBidModel instance = new WantBidModel(repositoryManagerProvider.get());
    WantBidModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WantBidModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Both fields are assigned before the model leaves this method.
    return instance;
  }

  // Stores the providers without reading them, matching the public constructor.
  public static WantBidModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WantBidModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Bypasses field injection; mGson and mApplication remain null afterward.
  public static WantBidModel newInstance(IRepositoryManager repositoryManager) {
    return new WantBidModel(repositoryManager);
  }
}
