/*
 * Builds ResumeListModel objects for Dagger. get() obtains the repository manager for the
 * constructor, then sets Gson and Application through ResumeListModel_MembersInjector's static
 * setters. Each call asks every provider again, so sharing between results depends on the
 * providers passed to create.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeListModel_Factory implements Factory<ResumeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ResumeListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ResumeListModel get() {
    // The constructor must run first, since the setters write into an existing instance.
    ResumeListModel instance = new ResumeListModel(repositoryManagerProvider.get());
    ResumeListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ResumeListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ResumeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ResumeListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is left out, so mGson and mApplication stay null; the request methods rely
   * only on the repository manager.
   */
  public static ResumeListModel newInstance(IRepositoryManager repositoryManager) {
    return new ResumeListModel(repositoryManager);
  }
}
