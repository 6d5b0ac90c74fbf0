/*
 * Field injector for AddOwnerListModel. injectMembers reads both providers and hands their values
 * to the static setters. The factory uses those same setters directly, so both paths fill the
 * fields the same way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerListModel_MembersInjector implements MembersInjector<AddOwnerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOwnerListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOwnerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOwnerListModel instance) {
    // Every call takes fresh values from the providers, so a repeated injection replaces both
    // fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddOwnerListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the package-private field directly, with no null check.
   */
  public static void injectMApplication(AddOwnerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
