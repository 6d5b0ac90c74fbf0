/*
 * Builds WorkOrganizeSelectModel instances from three providers. The repository manager goes to
 * the constructor, and then Gson and Application are written into the fields through the members
 * injector's static setters. Each get() call makes a fresh instance and asks every provider again.
 * newInstance only runs the constructor, so both injected fields stay null on an object built that
 * way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrganizeSelectModel_Factory implements Factory<WorkOrganizeSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrganizeSelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkOrganizeSelectModel get() {
    // The object has to exist before its fields can be set, so construction comes first and the
    // two field writes follow.
    WorkOrganizeSelectModel instance = new WorkOrganizeSelectModel(repositoryManagerProvider.get());
    WorkOrganizeSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkOrganizeSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() runs.
   */
  public static WorkOrganizeSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOrganizeSelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WorkOrganizeSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkOrganizeSelectModel(repositoryManager);
  }
}
