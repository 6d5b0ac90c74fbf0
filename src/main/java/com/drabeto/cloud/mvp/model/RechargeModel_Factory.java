/*
 * Produces RechargeModel objects for Dagger. get() takes the repository manager from its provider
 * for the constructor, then sets Gson and Application through RechargeModel_MembersInjector's
 * static setters. Each get() call asks all three providers again, so whether results are shared
 * depends entirely on the providers passed to create.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RechargeModel get() {
    // The instance has to exist before the field setters can write into it, so construction always
    // comes first.
    RechargeModel instance = new RechargeModel(repositoryManagerProvider.get());
    RechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RechargeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication are left null for the caller to
   * fill.
   */
  public static RechargeModel newInstance(IRepositoryManager repositoryManager) {
    return new RechargeModel(repositoryManager);
  }
}
