/*
 * Writes Gson and Application into an existing AddProjectModel, drawing a value from each provider
 * on every injectMembers call. The static setters let the factory inject without creating an
 * injector object.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectModel_MembersInjector implements MembersInjector<AddProjectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProjectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddProjectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddProjectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddProjectModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so the order
    // carries no dependency.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment relies on the shared package, so making the model's field private
   * would break this setter.
   */
  public static void injectMGson(AddProjectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddProjectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
