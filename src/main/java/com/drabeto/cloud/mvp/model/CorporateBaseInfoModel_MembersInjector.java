/*
 * Fills the two field-injected dependencies of an existing CorporateBaseInfoModel. It does this
 * either through injectMembers, which pulls values from the stored providers, or through the
 * static setters, which the factory calls directly with values it has already fetched.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateBaseInfoModel_MembersInjector implements MembersInjector<CorporateBaseInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateBaseInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CorporateBaseInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateBaseInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CorporateBaseInfoModel instance) {
    // Both providers are asked again on every call, and Gson is set before Application, though
    // neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CorporateBaseInfoModel instance, Gson mGson) {
    // Direct field assignment works only because mGson has package access and this class is in the
    // same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CorporateBaseInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
