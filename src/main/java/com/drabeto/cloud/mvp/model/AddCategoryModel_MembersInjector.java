/*
 * Fills AddCategoryModel's injected fields after the object exists. injectMembers reads both
 * providers on each call and delegates to the static setters, which the factory also calls
 * directly. Those setters assign package-private fields, so the fields must not become private and
 * this class must stay in the model's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCategoryModel_MembersInjector implements MembersInjector<AddCategoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddCategoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddCategoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddCategoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddCategoryModel instance) {
    // Values are fetched fresh on each call. Injecting the same instance twice therefore
    // overwrites both fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddCategoryModel instance, Gson mGson) {
    // A direct field write with no null check, so a provider that returns null leaves the field
    // null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddCategoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
