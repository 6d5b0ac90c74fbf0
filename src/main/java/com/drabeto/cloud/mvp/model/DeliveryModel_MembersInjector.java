/*
 * Injects Gson and Application into a DeliveryModel that already exists. injectMembers reads both
 * values from providers stored at construction, while the static setters accept values directly
 * from the factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryModel_MembersInjector implements MembersInjector<DeliveryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeliveryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeliveryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DeliveryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeliveryModel instance) {
    // Providers are read on every invocation, Gson first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DeliveryModel instance, Gson mGson) {
    // Assigns the package-access field directly, which only compiles from inside the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(DeliveryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
