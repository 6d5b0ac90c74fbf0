/*
 * Creates AddDepartmentModel instances for dependency injection. get() runs the constructor with a
 * repository manager, then sets Gson and Application via AddDepartmentModel_MembersInjector. Every
 * call reads the providers afresh and returns a distinct object. create() turns providers into a
 * factory, whereas newInstance() only constructs.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDepartmentModel_Factory implements Factory<AddDepartmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddDepartmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddDepartmentModel get() {
    // The instance has to be created first so the field setters have a target.
    AddDepartmentModel instance = new AddDepartmentModel(repositoryManagerProvider.get());
    AddDepartmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After this step, both injected fields are populated before the model is handed out.
    AddDepartmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddDepartmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddDepartmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication are null until set by the caller.
   */
  public static AddDepartmentModel newInstance(IRepositoryManager repositoryManager) {
    return new AddDepartmentModel(repositoryManager);
  }
}
