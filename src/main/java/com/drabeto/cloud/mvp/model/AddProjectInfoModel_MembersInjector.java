/*
 * Sets the field-injected Gson and Application on an AddProjectInfoModel that already exists,
 * asking each provider for a value on every call. The factory calls the static setters directly,
 * while injectMembers serves instances built elsewhere.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectInfoModel_MembersInjector
    implements MembersInjector<AddProjectInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProjectInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddProjectInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddProjectInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddProjectInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares the
   * model's package and the field is not private.
   */
  public static void injectMGson(AddProjectInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddProjectInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
