/*
 * Dagger Factory for AddResumeModel that passes the repository manager to the constructor and then
 * sets Gson and Application through AddResumeModel_MembersInjector. get() builds a new instance on
 * every call, and sharing within an activity depends on the component holding this factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddResumeModel_Factory implements Factory<AddResumeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddResumeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddResumeModel get() {
    // Construction must come first because the field setters need an instance, so both fields stay
    // null until they run.
    AddResumeModel instance = new AddResumeModel(repositoryManagerProvider.get());
    AddResumeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddResumeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddResumeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddResumeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection, leaving mGson and mApplication null.
   */
  public static AddResumeModel newInstance(IRepositoryManager repositoryManager) {
    return new AddResumeModel(repositoryManager);
  }
}
