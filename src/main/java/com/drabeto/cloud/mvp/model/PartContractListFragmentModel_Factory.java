/*
 * Creates PartContractListFragmentModel instances for the fragment's dependency graph. get()
 * builds the model with the repository manager and then sets the Gson and Application fields
 * through the members injector. Each call pulls fresh values from all three providers and yields a
 * new model. The factory stores the providers only, never a model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartContractListFragmentModel_Factory implements Factory<PartContractListFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PartContractListFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PartContractListFragmentModel get() {
    PartContractListFragmentModel instance = new PartContractListFragmentModel(repositoryManagerProvider.get());
    // Both fields are set straight after construction so that no caller receives a model with them
    // still null.
    PartContractListFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PartContractListFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PartContractListFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create and the public constructor are equivalent; create only wraps the constructor call.
    return new PartContractListFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so the model's mGson and mApplication stay null unless the
   * inject methods are called afterwards.
   */
  public static PartContractListFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new PartContractListFragmentModel(repositoryManager);
  }
}
