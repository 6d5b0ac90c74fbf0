/*
 * Injects Gson and Application into a WorkPointManageModel. injectMembers takes one value from
 * each provider and passes it to the matching static setter, and the factory calls those same
 * setters after construction. The setters write the package-access fields directly and assign null
 * if null is given.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointManageModel_MembersInjector implements MembersInjector<WorkPointManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkPointManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkPointManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkPointManageModel instance) {
    // Each provider is read once per call, so repeated injection may replace both fields with new
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkPointManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkPointManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
