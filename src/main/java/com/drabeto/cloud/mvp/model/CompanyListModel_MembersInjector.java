/*
 * Completes field injection of a CompanyListModel by reading a Gson and an Application from stored
 * providers and writing them into the model's fields. injectMembers calls the two static setters
 * in order, Gson first. CompanyListModel_Factory reuses the same setters after it constructs a
 * model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListModel_MembersInjector implements MembersInjector<CompanyListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompanyListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CompanyListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CompanyListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CompanyListModel instance) {
    // The providers are read on every call, so injecting twice replaces both fields with whatever
    // the providers return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CompanyListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CompanyListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
