/*
 * Injects Gson and Application into an already constructed CorporateInfoModel. The instance path
 * injectMembers fetches both values from stored providers, and the static setters are the ones the
 * factory calls with values it fetched itself.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateInfoModel_MembersInjector implements MembersInjector<CorporateInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CorporateInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CorporateInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CorporateInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CorporateInfoModel instance) {
    // Each call fetches fresh values from the providers, setting Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CorporateInfoModel instance, Gson mGson) {
    // Plain field write, possible because mGson has package access and this class is in the same
    // package as the model.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CorporateInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
