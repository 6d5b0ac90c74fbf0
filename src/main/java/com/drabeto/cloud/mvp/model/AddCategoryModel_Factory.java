/*
 * Builds AddCategoryModel instances for dependency injection. get() calls the constructor with a
 * repository manager, then fills the Gson and Application fields through
 * AddCategoryModel_MembersInjector. Every get() asks each provider again and returns a new object.
 * create() wraps the three providers into a factory, and newInstance() builds without field
 * injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCategoryModel_Factory implements Factory<AddCategoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddCategoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddCategoryModel get() {
    // The constructor has to run first, because the field setters below need an existing instance
    // to write into.
    AddCategoryModel instance =
        new AddCategoryModel(repositoryManagerProvider.get());
    // Gson is injected before Application, the same order that injectMembers uses.
    AddCategoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddCategoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddCategoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddCategoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication remain null until the caller injects
   * them separately.
   */
  public static AddCategoryModel newInstance(IRepositoryManager repositoryManager) {
    return new AddCategoryModel(repositoryManager);
  }
}
