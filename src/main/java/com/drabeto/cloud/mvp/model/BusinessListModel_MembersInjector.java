/*
 * Sets the Gson and Application fields of a BusinessListModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to a static setter. Each setter writes
 * the field directly, and factories can call the setters without building an injector.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessListModel_MembersInjector
    implements MembersInjector<BusinessListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessListModel instance) {
    // Each call asks the providers again, so whether instances share one Gson depends on how the
    // provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * There is no null check, so a null argument is stored as given.
   */
  public static void injectMGson(BusinessListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BusinessListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
