/*
 * Fills the Gson and Application fields of an already built WantBidModel. injectMembers uses the
 * held providers, and the static setters let the factory supply values directly after
 * construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WantBidModel_MembersInjector implements MembersInjector<WantBidModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WantBidModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WantBidModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WantBidModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WantBidModel instance) {
    // The two providers are each read once per call; the order of the two writes has no effect on
    // the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WantBidModel instance, Gson mGson) {
    // Possible only because the target field is package-private within this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(WantBidModel instance, Application mApplication) {
    // No check is done, so a null value is stored as null.
    instance.mApplication = mApplication;
  }
}
