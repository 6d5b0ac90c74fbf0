/*
 * Injects Gson and Application into a SelectMaterialModel that is already built. injectMembers
 * fetches both values from the providers captured at creation. The static injectMGson and
 * injectMApplication take the values as arguments and are called directly by
 * SelectMaterialModel_Factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMaterialModel_MembersInjector implements MembersInjector<SelectMaterialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectMaterialModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectMaterialModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectMaterialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each provider is queried once per call, so injecting the same instance twice replaces both
   * fields.
   */
  @Override
  public void injectMembers(SelectMaterialModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, with no null check on the argument.
   */
  public static void injectMGson(SelectMaterialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectMaterialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
