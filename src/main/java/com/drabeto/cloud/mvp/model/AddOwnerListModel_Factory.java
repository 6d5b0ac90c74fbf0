/*
 * Factory Dagger uses to build AddOwnerListModel. get() constructs the model with the repository
 * manager from its provider, then sets Gson and Application through
 * AddOwnerListModel_MembersInjector's static setters. Each call reads every provider once and
 * returns a new model. Any sharing within the activity scope has to come from outside this class.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOwnerListModel_Factory implements Factory<AddOwnerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddOwnerListModel get() {
    // The constructor needs the repository manager for BaseModel, so it must run before the fields
    // can be set on the instance.
    AddOwnerListModel instance = new AddOwnerListModel(repositoryManagerProvider.get());
    AddOwnerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddOwnerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator that only captures the providers.
   */
  public static AddOwnerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddOwnerListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, because no field injection happens here.
   */
  public static AddOwnerListModel newInstance(IRepositoryManager repositoryManager) {
    return new AddOwnerListModel(repositoryManager);
  }
}
