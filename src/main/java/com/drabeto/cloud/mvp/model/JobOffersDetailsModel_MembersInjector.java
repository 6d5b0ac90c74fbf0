/*
 * Sets mGson and mApplication on a JobOffersDetailsModel that is already constructed.
 * injectMembers draws one value from each provider, and the factory calls the two static setters
 * directly. The fields are package-visible rather than private so that these setters can write
 * them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobOffersDetailsModel_MembersInjector
    implements MembersInjector<JobOffersDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JobOffersDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<JobOffersDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new JobOffersDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(JobOffersDetailsModel instance) {
    // Each call asks the providers again, so an instance gets whatever Gson and Application they
    // return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(JobOffersDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The field is overwritten without any null check; passing null simply leaves the model without
   * an Application.
   */
  public static void injectMApplication(JobOffersDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
