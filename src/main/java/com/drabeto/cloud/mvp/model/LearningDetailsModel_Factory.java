/*
 * Creates LearningDetailsModel objects. get() builds the model from the repository manager, then
 * sets mGson and mApplication through LearningDetailsModel_MembersInjector's static setters.
 * create() only records the providers, so nothing is resolved until get() runs. Each get() call
 * produces a distinct model, and every dependency is taken again from its provider.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningDetailsModel_Factory implements Factory<LearningDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearningDetailsModel get() {
    // Because the constructor runs before the setters, LearningDetailsModel's constructor must not
    // depend on the injected fields.
    LearningDetailsModel instance = new LearningDetailsModel(repositoryManagerProvider.get());
    LearningDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearningDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so the returned model has null Gson and Application
   * references.
   */
  public static LearningDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new LearningDetailsModel(repositoryManager);
  }
}
