/*
 * Builds MeetingModel instances. get constructs the model with a repository manager from its
 * provider and then sets Gson and Application through MeetingModel_MembersInjector's static
 * setters. create wraps the three providers. newInstance only calls the constructor, so mGson and
 * mApplication start null, while the media type field is set by its initializer.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingModel_Factory implements Factory<MeetingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeetingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MeetingModel get() {
    // The constructor must run before the setters, which write into the new instance.
    MeetingModel instance = new MeetingModel(repositoryManagerProvider.get());
    MeetingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MeetingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MeetingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeetingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The caller must set both injected fields before anything relies on them.
   */
  public static MeetingModel newInstance(IRepositoryManager repositoryManager) {
    return new MeetingModel(repositoryManager);
  }
}
