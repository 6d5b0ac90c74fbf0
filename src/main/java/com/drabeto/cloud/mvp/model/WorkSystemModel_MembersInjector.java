/*
 * Sets WorkSystemModel's Gson and Application fields from two stored Providers.
 * WorkSystemModel_Factory calls the static setters right after construction, and injectMembers
 * does both for an instance built elsewhere.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSystemModel_MembersInjector implements MembersInjector<WorkSystemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkSystemModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkSystemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkSystemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkSystemModel instance) {
    // Each injectMembers call fetches from both providers again. Calling it twice may replace the
    // fields with different objects, depending on how the providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkSystemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * This is a plain assignment with no null check. It is reached both from injectMembers and from
   * WorkSystemModel_Factory.get().
   */
  public static void injectMApplication(WorkSystemModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
