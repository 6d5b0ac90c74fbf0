/*
 * Writes Gson and Application into an existing ScanCodeLoginModel. injectMembers pulls fresh
 * values from the providers stored at creation. The static injectMGson and injectMApplication take
 * the values directly and are the setters ScanCodeLoginModel_Factory calls right after
 * construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeLoginModel_MembersInjector implements MembersInjector<ScanCodeLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanCodeLoginModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanCodeLoginModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanCodeLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Each provider is called once per injection, so a repeated call
   * replaces both fields.
   */
  @Override
  public void injectMembers(ScanCodeLoginModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to the field with no null check, so a null value from the caller is stored
   * as null.
   */
  public static void injectMGson(ScanCodeLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanCodeLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
