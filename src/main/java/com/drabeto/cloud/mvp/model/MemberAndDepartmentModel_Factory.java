/*
 * Builds MemberAndDepartmentModel objects for Dagger from three providers: a repository manager, a
 * Gson and an Application. The get method runs the model's constructor with the repository
 * manager, then hands the new object to the members injector's static setters so its two fields
 * are filled before it is returned. Every get call asks each provider again and runs the
 * constructor again.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAndDepartmentModel_Factory implements Factory<MemberAndDepartmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MemberAndDepartmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes first because the injector can only write fields on an object that already
   * exists. If any provider throws, no model is returned.
   */
  @Override
  public MemberAndDepartmentModel get() {
    MemberAndDepartmentModel instance =
        new MemberAndDepartmentModel(repositoryManagerProvider.get());
    MemberAndDepartmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MemberAndDepartmentModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static MemberAndDepartmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MemberAndDepartmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. mGson and mApplication are not set here, so a caller using this
   * path must inject them itself before relying on them.
   */
  public static MemberAndDepartmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MemberAndDepartmentModel(repositoryManager);
  }
}
