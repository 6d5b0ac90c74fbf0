/*
 * Assigns BusinessInfoModel's Gson and Application fields after construction. injectMembers draws
 * a value from each stored provider, while the static setters take values directly, which lets the
 * factory reuse them with its own providers. Each setter overwrites the field, so calling it again
 * replaces any earlier value.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessInfoModel_MembersInjector implements MembersInjector<BusinessInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessInfoModel instance) {
    // Each call draws new values from the providers, so repeated injection may swap in different
    // objects if the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BusinessInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BusinessInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
