/*
 * Sets AddDepartmentModel's injected fields after it has been constructed. injectMembers obtains a
 * value from each provider per call and passes it to the static setters, which the factory also
 * uses directly. Those setters write package-private fields, so the field visibility and this
 * class's package are coupled.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDepartmentModel_MembersInjector implements MembersInjector<AddDepartmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddDepartmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddDepartmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddDepartmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddDepartmentModel instance) {
    // Each call pulls new values, so injecting twice leaves the fields holding the latest provider
    // results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddDepartmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddDepartmentModel instance, Application mApplication) {
    // The value is stored without any check, so null is accepted as is.
    instance.mApplication = mApplication;
  }
}
