/*
 * Sets the Gson and Application fields on a WorkAddFunModel that already exists. injectMembers
 * reads one value from each Provider and passes it to the static setters. WorkAddFunModel_Factory
 * calls the same setters right after it constructs the model, so both paths fill the fields the
 * same way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAddFunModel_MembersInjector implements MembersInjector<WorkAddFunModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkAddFunModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkAddFunModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkAddFunModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkAddFunModel instance) {
    // Gson is injected before Application, and calling this again on the same instance replaces
    // both values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkAddFunModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkAddFunModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
