/*
 * Writes Gson and Application into an EnterpriseInfoModel that already exists. injectMembers reads
 * each provider once and delegates to the static setters, which assign the package-visible fields
 * directly and are shared with EnterpriseInfoModel_Factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseInfoModel_MembersInjector
    implements MembersInjector<EnterpriseInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnterpriseInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnterpriseInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnterpriseInfoModel instance) {
    // Providers are read on every call, so injecting the same instance twice replaces both fields
    // with whatever the providers return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnterpriseInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnterpriseInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
