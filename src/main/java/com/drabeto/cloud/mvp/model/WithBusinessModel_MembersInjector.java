/*
 * Fills the Gson and Application fields of an existing WithBusinessModel. injectMembers reads one
 * value from each stored Provider and passes it to the static setters, which a factory can also
 * call directly with values it already holds.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithBusinessModel_MembersInjector implements MembersInjector<WithBusinessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithBusinessModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithBusinessModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithBusinessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithBusinessModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WithBusinessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithBusinessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
