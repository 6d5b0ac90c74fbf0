/*
 * Builds EditOwnerContractModel instances for Dagger. get() constructs the model with the
 * repository manager from its provider, then sets Gson and Application through
 * EditOwnerContractModel_MembersInjector's static setters. The providers are stored at
 * construction and queried on every call, which returns a new object each time.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOwnerContractModel_Factory implements Factory<EditOwnerContractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditOwnerContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditOwnerContractModel get() {
    // Object creation comes first because the subsequent field assignments need an existing
    // instance.
    EditOwnerContractModel instance = new EditOwnerContractModel(repositoryManagerProvider.get());
    EditOwnerContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditOwnerContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditOwnerContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditOwnerContractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so the returned model lacks mGson and mApplication until they are
   * injected.
   */
  public static EditOwnerContractModel newInstance(IRepositoryManager repositoryManager) {
    return new EditOwnerContractModel(repositoryManager);
  }
}
