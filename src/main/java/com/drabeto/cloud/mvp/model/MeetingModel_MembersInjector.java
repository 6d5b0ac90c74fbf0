/*
 * Fills the Gson and Application fields of an existing MeetingModel. It stores one provider for
 * each, and injectMembers takes one value from both and writes them through the static setters.
 * MeetingModel_Factory calls those setters directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingModel_MembersInjector implements MembersInjector<MeetingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeetingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MeetingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MeetingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MeetingModel instance) {
    // Each provider is asked once per call. Repeated calls overwrite both fields with fresh
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MeetingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MeetingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
