/*
 * Builds a SupplyAndDemandModel for each get call. The repository manager provider supplies the
 * constructor argument, and the Gson and Application providers are then read to set the model's
 * injected fields through SupplyAndDemandModel_MembersInjector.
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
public final class SupplyAndDemandModel_Factory implements Factory<SupplyAndDemandModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Like the other providers, called once per get, never at factory creation.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupplyAndDemandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SupplyAndDemandModel get() {
    // The model must exist before its fields can be assigned, and BaseModel needs the repository
    // manager at construction, so this ordering is fixed.
    SupplyAndDemandModel instance = new SupplyAndDemandModel(repositoryManagerProvider.get());
    SupplyAndDemandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SupplyAndDemandModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // A static entry point that just stores the providers; an equivalent of the public constructor.
  public static SupplyAndDemandModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupplyAndDemandModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the constructor dependency is applied; callers using this path must inject mGson and
  // mApplication separately or they remain null.
  public static SupplyAndDemandModel newInstance(IRepositoryManager repositoryManager) {
    return new SupplyAndDemandModel(repositoryManager);
  }
}
