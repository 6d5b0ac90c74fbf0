/*
 * Builds EditPartContractModel for Dagger. get() calls the constructor with a repository manager
 * from its provider, then sets the Gson and Application fields through
 * EditPartContractModel_MembersInjector, so the returned model is fully populated. The static
 * create helper builds the factory, and newInstance builds a bare model without those fields.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPartContractModel_Factory implements Factory<EditPartContractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditPartContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditPartContractModel get() {
    EditPartContractModel instance =
        new EditPartContractModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because the fields belong to the instance just
    // built; a model from newInstance skips this step and keeps both fields null.
    EditPartContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditPartContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditPartContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditPartContractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EditPartContractModel#EditPartContractModel(IRepositoryManager)}. */
  public static EditPartContractModel newInstance(IRepositoryManager repositoryManager) {
    return new EditPartContractModel(repositoryManager);
  }
}
