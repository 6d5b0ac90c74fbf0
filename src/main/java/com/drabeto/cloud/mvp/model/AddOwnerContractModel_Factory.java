/*
 * Builds AddOwnerContractModel for Dagger. get() calls the constructor with the repository manager
 * from its provider, then sets the Gson and Application fields through the members injector's
 * static setters. Each get() makes a new instance and reads each provider once. Any
 * single-instance scoping is applied outside this factory, which has no cache.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOwnerContractModel_Factory implements Factory<AddOwnerContractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddOwnerContractModel get() {
    // The constructor has to run first because field injection needs an existing object; mGson and
    // mApplication stay null between these two steps.
    AddOwnerContractModel instance = new AddOwnerContractModel(repositoryManagerProvider.get());
    AddOwnerContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddOwnerContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; no provider is read until get() is called.
   */
  public static AddOwnerContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddOwnerContractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps null Gson and Application until something
   * injects them.
   */
  public static AddOwnerContractModel newInstance(IRepositoryManager repositoryManager) {
    return new AddOwnerContractModel(repositoryManager);
  }
}
