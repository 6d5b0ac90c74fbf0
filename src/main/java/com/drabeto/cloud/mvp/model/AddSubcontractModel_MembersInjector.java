/*
 * Sets Gson and Application on an existing AddSubcontractModel, looking up each provider again on
 * every injectMembers call. The factory calls the static setters directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSubcontractModel_MembersInjector
    implements MembersInjector<AddSubcontractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddSubcontractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddSubcontractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddSubcontractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddSubcontractModel instance) {
    // Gson is set before Application, but the order does not matter because neither setter reads
    // the other field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works only because the field is package-private and this class is in the
   * same package.
   */
  public static void injectMGson(AddSubcontractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddSubcontractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
