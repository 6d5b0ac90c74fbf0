/*
 * Assigns Gson and Application into the package-access fields of a CorporateDetailsModel.
 * injectMembers draws both values from providers captured at construction, while the static
 * setters let the factory pass values it already holds without going through an injector instance.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateDetailsModel_MembersInjector implements MembersInjector<CorporateDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CorporateDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CorporateDetailsModel instance) {
    // Providers are queried on each call rather than cached here, so injecting the same model
    // twice can replace its fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CorporateDetailsModel instance, Gson mGson) {
    // Needs no reflection, because mGson is package-visible and this class shares the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CorporateDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
