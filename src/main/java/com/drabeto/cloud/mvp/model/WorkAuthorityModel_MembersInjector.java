/*
 * Sets the Gson and Application fields on a WorkAuthorityModel that already exists. injectMembers
 * takes one value from each Provider and passes it to the static setters.
 * WorkAuthorityModel_Factory uses those same setters after construction, so both routes leave the
 * model in the same state.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAuthorityModel_MembersInjector implements MembersInjector<WorkAuthorityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAuthorityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkAuthorityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAuthorityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkAuthorityModel instance) {
    // Gson is set before Application, and each call reads both Providers again, overwriting any
    // earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkAuthorityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkAuthorityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
