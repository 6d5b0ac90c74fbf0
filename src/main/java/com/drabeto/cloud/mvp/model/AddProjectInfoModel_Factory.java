/*
 * Dagger Factory that builds an AddProjectInfoModel. It passes the repository manager to the
 * constructor, then fills the Gson and Application fields through
 * AddProjectInfoModel_MembersInjector. Each get() call yields a new model, and any sharing within
 * a fragment scope comes from the component that holds this factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectInfoModel_Factory implements Factory<AddProjectInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProjectInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddProjectInfoModel get() {
    // The model is constructed before its fields are injected because the setters need an existing
    // instance, so both fields are null inside the constructor.
    AddProjectInfoModel instance = new AddProjectInfoModel(repositoryManagerProvider.get());
    AddProjectInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddProjectInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddProjectInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddProjectInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null unless
   * injectMembers is called afterwards.
   */
  public static AddProjectInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new AddProjectInfoModel(repositoryManager);
  }
}
