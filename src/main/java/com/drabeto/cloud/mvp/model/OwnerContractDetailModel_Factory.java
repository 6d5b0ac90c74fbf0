/*
 * Produces OwnerContractDetailModel instances for Dagger by constructor injection followed by
 * field injection. get() passes the repository manager from its provider into the constructor. It
 * then reads the Gson and Application providers and assigns the results with the static setters of
 * OwnerContractDetailModel_MembersInjector. The providers are held in final fields from
 * construction, and every get() call makes a new model.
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
public final class OwnerContractDetailModel_Factory implements Factory<OwnerContractDetailModel> {
  // Read once per get() to supply the constructor argument.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerContractDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OwnerContractDetailModel get() {
    // Construction comes before the two setter calls below, since they need the instance to write
    // into.
    OwnerContractDetailModel instance = new OwnerContractDetailModel(repositoryManagerProvider.get());
    OwnerContractDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OwnerContractDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OwnerContractDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OwnerContractDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Supplies only the constructor argument, so mGson and mApplication are left null.
  public static OwnerContractDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new OwnerContractDetailModel(repositoryManager);
  }
}
