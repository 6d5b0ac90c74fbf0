/*
 * Supplies WorkPointDetailsModel instances by combining constructor and field injection. The
 * repository manager provider feeds the constructor, and the Gson and Application providers are
 * read right afterwards and assigned through WorkPointDetailsModel_MembersInjector. Each get()
 * builds a separate object and queries all three providers again. newInstance skips the field
 * step, so its result has null Gson and Application.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPointDetailsModel_Factory implements Factory<WorkPointDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkPointDetailsModel get() {
    // The instance must exist before its fields can be written, which is why construction comes
    // before the two inject calls.
    WorkPointDetailsModel instance = new WorkPointDetailsModel(repositoryManagerProvider.get());
    WorkPointDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkPointDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkPointDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkPointDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so the caller has to fill the two fields itself if it needs them.
   */
  public static WorkPointDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkPointDetailsModel(repositoryManager);
  }
}
