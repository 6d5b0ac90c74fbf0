/*
 * Fills the two injectable fields of an InfoModel that already exists. injectMembers reads one
 * value from each stored provider and passes it to the static setters, and InfoModel_Factory calls
 * those same setters directly. The setters assign package-visible fields, so this class has to
 * stay in InfoModel's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoModel_MembersInjector implements MembersInjector<InfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InfoModel instance) {
    // Gson is fetched and assigned before Application, so if the second provider throws, mGson is
    // already set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
