/*
 * Sets the Gson and Application fields of an existing CreatBusinessModel. This happens either via
 * injectMembers, with values drawn from providers held since construction, or via the static
 * setters that the factory calls with values it already obtained.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatBusinessModel_MembersInjector implements MembersInjector<CreatBusinessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreatBusinessModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CreatBusinessModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreatBusinessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CreatBusinessModel instance) {
    // Both providers are consulted on every call, so repeated injection may overwrite earlier
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CreatBusinessModel instance, Gson mGson) {
    // Works without reflection because the field is package-visible and this injector sits in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CreatBusinessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
