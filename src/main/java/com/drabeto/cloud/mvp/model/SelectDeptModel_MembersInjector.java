/*
 * Writes the two injectable fields of a constructed SelectDeptModel. The instance path
 * injectMembers draws values from the providers stored at creation. The static injectMGson and
 * injectMApplication accept ready values and are what SelectDeptModel_Factory calls.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeptModel_MembersInjector implements MembersInjector<SelectDeptModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectDeptModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectDeptModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectDeptModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected before Application. A second call overwrites both fields with whatever the
   * providers then return.
   */
  @Override
  public void injectMembers(SelectDeptModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as given.
   */
  public static void injectMGson(SelectDeptModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectDeptModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
