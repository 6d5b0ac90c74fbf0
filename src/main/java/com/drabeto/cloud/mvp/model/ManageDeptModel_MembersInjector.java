/*
 * Writes the Gson and Application fields of an existing ManageDeptModel. It keeps one provider per
 * field, and injectMembers draws one value from each and stores it through the static setters.
 * ManageDeptModel_Factory calls those setters directly after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageDeptModel_MembersInjector implements MembersInjector<ManageDeptModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ManageDeptModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ManageDeptModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ManageDeptModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ManageDeptModel instance) {
    // Each provider's get runs once per call. A second call overwrites both fields with newly
    // provided values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ManageDeptModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ManageDeptModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
