/*
 * Writes Gson and Application into an existing CapitalFlowModel. injectMembers fetches one value
 * per provider and hands each to a static setter. The same setters serve CapitalFlowModel_Factory,
 * so constructor and field injection stay split.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalFlowModel_MembersInjector implements MembersInjector<CapitalFlowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CapitalFlowModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CapitalFlowModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CapitalFlowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CapitalFlowModel instance) {
    // Fresh provider reads on each call mean that repeated injection may replace the stored
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No null check; whatever is passed becomes the field's value.
   */
  public static void injectMGson(CapitalFlowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CapitalFlowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
