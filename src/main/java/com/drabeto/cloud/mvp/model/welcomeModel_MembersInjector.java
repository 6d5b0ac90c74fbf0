/*
 * Sets welcomeModel's Gson and Application fields from two stored Providers. welcomeModel_Factory
 * uses the static setters right after construction, and injectMembers sets both for an instance
 * built elsewhere.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class welcomeModel_MembersInjector implements MembersInjector<welcomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public welcomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<welcomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new welcomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(welcomeModel instance) {
    // Both providers are asked again on every call, so repeated injection may swap in different
    // objects, depending on how the providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(welcomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * This is a plain assignment with no null check, used both by injectMembers and by
   * welcomeModel_Factory.get().
   */
  public static void injectMApplication(welcomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
