/*
 * Produces a new, fully injected SubcontractListModel on every get call. The repository manager
 * provider feeds the constructor; the Gson and Application providers then fill the two fields
 * through the members injector's static setters.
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
public final class SubcontractListModel_Factory implements Factory<SubcontractListModel> {
  // Read only inside get, so a new repository manager is requested each time a model is built.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubcontractListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubcontractListModel get() {
    // Construction has to come first because the field setters need an existing instance; the two
    // injections below run only after BaseModel has the repository manager.
    SubcontractListModel instance = new SubcontractListModel(repositoryManagerProvider.get());
    SubcontractListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SubcontractListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Wraps the three providers without calling them; nothing is fetched until get runs.
  public static SubcontractListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubcontractListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so the returned model has null mGson and mApplication until a
  // MembersInjector or the static setters fill them.
  public static SubcontractListModel newInstance(IRepositoryManager repositoryManager) {
    return new SubcontractListModel(repositoryManager);
  }
}
