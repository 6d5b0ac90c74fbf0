/*
 * Builds welcomeModel objects for Dagger. get() constructs one with a repository manager from its
 * provider, then sets the Gson and Application fields through welcomeModel_MembersInjector before
 * returning it. create wraps the three providers. newInstance runs only the constructor.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class welcomeModel_Factory implements Factory<welcomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public welcomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public welcomeModel get() {
    // The constructor runs first and the field setters afterwards, since the fields can only be
    // set on an existing object. Each get() call builds a new object.
    welcomeModel instance = new welcomeModel(repositoryManagerProvider.get());
    welcomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    welcomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static welcomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new welcomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The object this returns has null mGson and mApplication until something such as
   * welcomeModel_MembersInjector.injectMembers sets them.
   */
  public static welcomeModel newInstance(IRepositoryManager repositoryManager) {
    return new welcomeModel(repositoryManager);
  }
}
