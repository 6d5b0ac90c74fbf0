/*
 * Fills the Gson and Application fields of an existing WorkAreaManageModel. injectMembers pulls
 * one value from each Provider and forwards it to the static setters. WorkAreaManageModel_Factory
 * calls the same setters after construction, so a model built either way gets its fields set
 * identically.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAreaManageModel_MembersInjector implements MembersInjector<WorkAreaManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAreaManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkAreaManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAreaManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkAreaManageModel instance) {
    // The order is Gson first, then Application, and a repeated call on the same instance
    // overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkAreaManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkAreaManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
