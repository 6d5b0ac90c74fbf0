/*
 * Writes Gson and Application into a WorkOtherModel's package-access fields. injectMembers pulls
 * one value from each provider and hands it to the static setters, which the factory also calls
 * directly after construction. The setters assign whatever they are given, including null.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOtherModel_MembersInjector implements MembersInjector<WorkOtherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOtherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkOtherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkOtherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkOtherModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so swapping the
    // two lines changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkOtherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkOtherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
