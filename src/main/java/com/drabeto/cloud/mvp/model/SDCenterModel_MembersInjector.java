/*
 * Fills the two injectable fields of an SDCenterModel that has already been constructed.
 * injectMembers uses the providers captured at creation. SDCenterModel_Factory instead calls the
 * static setters directly with values it already holds.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SDCenterModel_MembersInjector implements MembersInjector<SDCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SDCenterModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SDCenterModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SDCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each provider is asked once per call, so injecting the same instance again overwrites both
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SDCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only from inside the model's package.
   */
  public static void injectMGson(SDCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SDCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
