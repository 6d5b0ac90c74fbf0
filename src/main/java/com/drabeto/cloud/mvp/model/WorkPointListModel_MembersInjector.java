/*
 * Sets a WorkPointListModel's Gson and Application fields from two providers. injectMembers
 * handles an instance that already exists, and the static injectMGson and injectMApplication are
 * the same writes, which the factory uses after construction. The fields have package access, so
 * the injector must sit in the same package to reach them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointListModel_MembersInjector implements MembersInjector<WorkPointListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkPointListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkPointListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkPointListModel instance) {
    // The values come from the providers at the moment of this call, not when the injector was
    // created.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkPointListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkPointListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
