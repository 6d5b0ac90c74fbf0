/*
 * Creates a VerifiedModel per get call, first constructing it with the repository manager from its
 * provider, then setting the Gson and Application fields via VerifiedModel_MembersInjector. The
 * factory keeps no instance of its own, so each call builds a new model.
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
public final class VerifiedModel_Factory implements Factory<VerifiedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Reads happen only in get, one per model built.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerifiedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VerifiedModel get() {
    // BaseModel receives the repository manager here, before the field setters run on the new
    // instance.
    VerifiedModel instance = new VerifiedModel(repositoryManagerProvider.get());
    VerifiedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VerifiedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Returned only after both fields are set, so a model obtained through get has non-null
    // injected fields unless a provider itself yields null.
    return instance;
  }

  public static VerifiedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerifiedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without touching mGson or mApplication, which stay null.
  public static VerifiedModel newInstance(IRepositoryManager repositoryManager) {
    return new VerifiedModel(repositoryManager);
  }
}
