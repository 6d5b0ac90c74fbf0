/*
 * Sets BulletinModel's Gson and Application fields on an instance that already exists.
 * injectMembers draws one value from each provider and passes it to the static setters, which the
 * factory also calls directly with its own providers. The setters assign the fields exactly as
 * given, with no check, so whatever a provider returns is stored unchanged.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinModel_MembersInjector implements MembersInjector<BulletinModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BulletinModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BulletinModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BulletinModel instance) {
    // The two fields are independent, so setting Gson before Application has no effect on the
    // result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BulletinModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BulletinModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
