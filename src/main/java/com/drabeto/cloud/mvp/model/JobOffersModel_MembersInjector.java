/*
 * Assigns the Gson and Application fields of a JobOffersModel that is already built. injectMembers
 * reads each provider once per call, and the factory reuses the static setters without creating an
 * injector. Because the setters write the package-visible fields directly, the class depends on
 * sharing JobOffersModel's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobOffersModel_MembersInjector implements MembersInjector<JobOffersModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JobOffersModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<JobOffersModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new JobOffersModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(JobOffersModel instance) {
    // The order is fixed: mGson is set before mApplication, which matters only if a provider
    // throws partway.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(JobOffersModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(JobOffersModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
