/*
 * Makes WorkSelectCompanyModel instances from three providers. get() passes the repository manager
 * to the constructor, then fetches Gson and Application and assigns them through the members
 * injector's static setters. A new model comes back from every get() call, and each call reads all
 * three providers again. newInstance only constructs the object, leaving its injected fields null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSelectCompanyModel_Factory implements Factory<WorkSelectCompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkSelectCompanyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkSelectCompanyModel get() {
    // The object must exist before its two fields can be written, so the constructor call comes
    // first.
    WorkSelectCompanyModel instance = new WorkSelectCompanyModel(repositoryManagerProvider.get());
    WorkSelectCompanyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkSelectCompanyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; nothing is requested from them until get() runs.
   */
  public static WorkSelectCompanyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkSelectCompanyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the two injected fields stay null unless the caller sets them.
   */
  public static WorkSelectCompanyModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkSelectCompanyModel(repositoryManager);
  }
}
