/*
 * Constructs a WorkAuthorityModel by passing the repository manager to its constructor, then
 * setting Gson and Application through the static setters of WorkAuthorityModel_MembersInjector.
 * The three Providers are kept as fields and read only inside get, so every call asks them again
 * and yields a new model instance.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkAuthorityModel_Factory implements Factory<WorkAuthorityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAuthorityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkAuthorityModel get() {
    // The fields are still null right after construction, and the two setter calls below are what
    // fill them.
    WorkAuthorityModel instance = new WorkAuthorityModel(repositoryManagerProvider.get());
    WorkAuthorityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkAuthorityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkAuthorityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAuthorityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This only calls the constructor, so mGson and mApplication remain null unless they are
   * injected later.
   */
  public static WorkAuthorityModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkAuthorityModel(repositoryManager);
  }
}
