/*
 * Fills the Gson and Application fields of a ConstructManageModel that was built elsewhere.
 * injectMembers gets one value from each provider and applies it with the static setters.
 * ConstructManageModel_Factory also calls those setters directly, right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructManageModel_MembersInjector implements MembersInjector<ConstructManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConstructManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConstructManageModel instance) {
    // The providers are read on every call, so repeated injection overwrites both fields with the
    // values current at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ConstructManageModel instance, Gson mGson) {
    // The field is written directly, which works because this class is in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConstructManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
