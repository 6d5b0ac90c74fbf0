/*
 * Assigns Gson and Application to a SupplyAndDemandModel after it has been built. The instance
 * method pulls both values from its providers, while the static setters accept concrete values so
 * the factory can reuse them without a provider lookup.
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
public final class SupplyAndDemandModel_MembersInjector implements MembersInjector<SupplyAndDemandModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupplyAndDemandModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SupplyAndDemandModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupplyAndDemandModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SupplyAndDemandModel instance) {
    // Gson is set before Application; neither setter depends on the other, so the order has no
    // effect on the outcome.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SupplyAndDemandModel instance, Gson mGson) {
    // Overwrites whatever the field held, so calling it twice keeps only the last value passed,
    // including null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SupplyAndDemandModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
