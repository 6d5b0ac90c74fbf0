/*
 * Injects AddContractListModel's Gson and Application fields after construction. injectMembers
 * pulls one value from each provider per call and passes it to the static setters. The factory
 * also calls those setters directly. The setters write package-private fields, so the fields'
 * visibility and this class's package must stay as they are.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContractListModel_MembersInjector implements MembersInjector<AddContractListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddContractListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddContractListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddContractListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddContractListModel instance) {
    // A second call on the same instance overwrites both fields with whatever the providers supply
    // at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddContractListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddContractListModel instance, Application mApplication) {
    // The value is stored as given, without a null check.
    instance.mApplication = mApplication;
  }
}
