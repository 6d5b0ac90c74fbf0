/*
 * Creates AddConstructModel objects for dependency injection. get() passes the repository manager
 * to the constructor, then sets Gson and Application through AddConstructModel_MembersInjector.
 * Each call yields a new instance built from fresh provider values. create() bundles the providers
 * into a factory, while newInstance() only constructs.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddConstructModel_Factory implements Factory<AddConstructModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddConstructModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddConstructModel get() {
    // The instance must exist before its fields can be injected, so construction precedes both
    // setter calls.
    AddConstructModel instance = new AddConstructModel(repositoryManagerProvider.get());
    AddConstructModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both dependencies are injected by the time get() returns, which newInstance does not
    // guarantee.
    AddConstructModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddConstructModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddConstructModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection entirely, so a caller that needs mGson or mApplication has to
   * inject them itself.
   */
  public static AddConstructModel newInstance(IRepositoryManager repositoryManager) {
    return new AddConstructModel(repositoryManager);
  }
}
