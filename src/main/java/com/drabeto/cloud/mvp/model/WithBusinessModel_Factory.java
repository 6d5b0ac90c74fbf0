/*
 * Builds a WithBusinessModel on every get call. The repository manager provider supplies the
 * constructor argument, after which the Gson and Application providers are read and their values
 * written into the model through WithBusinessModel_MembersInjector.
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
public final class WithBusinessModel_Factory implements Factory<WithBusinessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Requested once per model built, and never when the factory is created.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithBusinessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithBusinessModel get() {
    // Construction runs first so BaseModel holds the repository manager before the fields are set.
    WithBusinessModel instance = new WithBusinessModel(repositoryManagerProvider.get());
    // The static setter is used, so the factory needs no MembersInjector instance.
    WithBusinessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithBusinessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Just wraps the three providers; nothing is resolved until get is called.
  public static WithBusinessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithBusinessModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so the model's mGson and mApplication stay null until set elsewhere.
  public static WithBusinessModel newInstance(IRepositoryManager repositoryManager) {
    return new WithBusinessModel(repositoryManager);
  }
}
