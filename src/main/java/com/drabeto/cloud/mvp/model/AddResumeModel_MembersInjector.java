/*
 * Injects Gson and Application into an AddResumeModel that is already built, asking each provider
 * for a value on every injectMembers call. The factory uses the static setters directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddResumeModel_MembersInjector implements MembersInjector<AddResumeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddResumeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddResumeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddResumeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddResumeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field from the same package, and a private field would not compile
   * here.
   */
  public static void injectMGson(AddResumeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any value already present and makes no null check.
   */
  public static void injectMApplication(AddResumeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
