/*
 * Supplies LearningCenterModel objects with their dependencies. get() builds the model from the
 * repository-manager provider, then injects Gson and Application through
 * LearningCenterModel_MembersInjector's static setters, in that order. create() only stores the
 * three providers, so nothing is resolved before the first get(). Each get() call returns a new
 * model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningCenterModel_Factory implements Factory<LearningCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearningCenterModel get() {
    // The model exists before its fields are filled, so LearningCenterModel's constructor sees
    // mGson and mApplication as null.
    LearningCenterModel instance = new LearningCenterModel(repositoryManagerProvider.get());
    LearningCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearningCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, which leaves both injected fields null until something calls the
   * members injector.
   */
  public static LearningCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new LearningCenterModel(repositoryManager);
  }
}
