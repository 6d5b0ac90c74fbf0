/*
 * Dagger Factory for AddWorkPointModel. The repository manager goes to the constructor, then Gson
 * and Application are assigned through AddWorkPointModel_MembersInjector. Each get() builds a
 * fresh model, and the component that holds this factory handles reuse within an activity.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorkPointModel_Factory implements Factory<AddWorkPointModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddWorkPointModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddWorkPointModel get() {
    // The constructor runs before field injection, so mGson and mApplication stay null until the
    // next two lines.
    AddWorkPointModel instance = new AddWorkPointModel(repositoryManagerProvider.get());
    AddWorkPointModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddWorkPointModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddWorkPointModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers themselves, so nothing is resolved until get() is called.
    return new AddWorkPointModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with no field injection, so mGson and mApplication remain null.
   */
  public static AddWorkPointModel newInstance(IRepositoryManager repositoryManager) {
    return new AddWorkPointModel(repositoryManager);
  }
}
