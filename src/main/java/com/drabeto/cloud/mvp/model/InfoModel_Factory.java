/*
 * Builds fully injected InfoModel objects: get() takes the constructor argument from the
 * repository-manager provider, then takes a Gson and an Application from the other two providers
 * and hands them to the static setters of InfoModel_MembersInjector. Each call to get() constructs
 * a new InfoModel, so holding on to one instance is left to whatever wraps this factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoModel_Factory implements Factory<InfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InfoModel get() {
    // The constructor runs before either field is written, so InfoModel's constructor must not
    // rely on mGson or mApplication.
    InfoModel instance = new InfoModel(repositoryManagerProvider.get());
    InfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so unlike get() the returned model still has mGson and mApplication
   * set to null.
   */
  public static InfoModel newInstance(IRepositoryManager repositoryManager) {
    return new InfoModel(repositoryManager);
  }
}
