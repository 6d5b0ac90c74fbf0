/*
 * Sets AddConstructModel's injected fields once the constructor has run. injectMembers takes a
 * value from each provider per call and hands it to a static setter. The same setters are used
 * directly by the factory. They write package-private fields, which ties this class to the model's
 * package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddConstructModel_MembersInjector implements MembersInjector<AddConstructModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddConstructModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddConstructModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddConstructModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddConstructModel instance) {
    // Providers are queried on every call, so re-injecting an instance replaces both fields with
    // new values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddConstructModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddConstructModel instance, Application mApplication) {
    // Plain assignment with no check, so a null from the provider is stored as null.
    instance.mApplication = mApplication;
  }
}
