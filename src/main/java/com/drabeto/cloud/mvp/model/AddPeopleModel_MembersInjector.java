/*
 * Assigns Gson and Application to an AddPeopleModel that has already been constructed.
 * injectMembers() takes one value from each provider and calls the static setters. The model
 * factory calls those same setters directly after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPeopleModel_MembersInjector implements MembersInjector<AddPeopleModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddPeopleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPeopleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddPeopleModel_MembersInjector(
            mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddPeopleModel instance) {
      // Gson is written first, then Application. Repeating the call overwrites both fields with
      // the providers' current values.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written directly with no null check.
   */
  public static void injectMGson(AddPeopleModel instance, Gson mGson) {
      instance.mGson = mGson;
  }

  public static void injectMApplication(AddPeopleModel instance, Application mApplication) {
      instance.mApplication = mApplication;
  }
}
