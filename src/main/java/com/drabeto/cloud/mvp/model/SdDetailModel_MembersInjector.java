/*
 * Sets the Gson and Application fields on an SdDetailModel that already exists. injectMembers
 * reads both providers given at creation. The static injectMGson and injectMApplication take their
 * values directly; SdDetailModel_Factory calls them after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdDetailModel_MembersInjector implements MembersInjector<SdDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SdDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SdDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SdDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Every call fetches new values, so injecting the same instance twice replaces both fields.
   */
  @Override
  public void injectMembers(SdDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SdDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SdDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
