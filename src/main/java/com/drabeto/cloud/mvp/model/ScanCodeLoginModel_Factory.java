/*
 * Creates ScanCodeLoginModel objects as a Dagger Factory. The constructor, or create, stores three
 * providers. Each get() asks every provider once, builds the model with the repository manager,
 * and then writes the Gson and Application fields through ScanCodeLoginModel_MembersInjector. No
 * instance is kept here, so any reuse within an activity depends on the scoping around this
 * factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanCodeLoginModel_Factory implements Factory<ScanCodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanCodeLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanCodeLoginModel get() {
    ScanCodeLoginModel instance = newInstance(repositoryManagerProvider.get());
    ScanCodeLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanCodeLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanCodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanCodeLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. A model returned from here has null Gson and Application fields
   * until it is injected separately.
   */
  public static ScanCodeLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new ScanCodeLoginModel(repositoryManager);
  }
}
