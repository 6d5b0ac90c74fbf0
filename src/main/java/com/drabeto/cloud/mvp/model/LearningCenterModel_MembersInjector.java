/*
 * Writes mGson and mApplication into a LearningCenterModel that is already constructed.
 * injectMembers takes one value from each provider on every call, and the factory calls the static
 * setters directly instead of building an injector. The setters assign package-visible fields,
 * which binds this class to LearningCenterModel's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningCenterModel_MembersInjector
    implements MembersInjector<LearningCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearningCenterModel instance) {
    // Gson is assigned first; if the Application provider then throws, the model is left with only
    // mGson set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearningCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearningCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
