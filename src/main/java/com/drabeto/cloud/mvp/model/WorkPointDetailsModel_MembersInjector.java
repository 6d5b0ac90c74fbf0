/*
 * Assigns the Gson and Application dependencies of a WorkPointDetailsModel. injectMembers reads
 * each provider once and delegates to the static setters, which the factory calls straight after
 * constructing an instance. The fields have package access, which is what lets these setters write
 * them directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointDetailsModel_MembersInjector implements MembersInjector<WorkPointDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkPointDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkPointDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkPointDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkPointDetailsModel instance) {
    // Each provider is read at injection time, so two injections may receive different objects
    // unless the provider itself reuses one.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkPointDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkPointDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
