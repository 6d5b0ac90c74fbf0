/*
 * Writes the Gson and Application fields of an existing MemberAndDepartmentModel. injectMembers
 * takes one value from each provider and passes it to the two static setters. The factory also
 * calls those setters directly after it constructs a model. The setters assign the fields
 * directly, so the fields must stay reachable from this package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberAndDepartmentModel_MembersInjector
    implements MembersInjector<MemberAndDepartmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MemberAndDepartmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MemberAndDepartmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MemberAndDepartmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application. Neither value is checked, so a null from a provider is
   * stored as it is.
   */
  @Override
  public void injectMembers(MemberAndDepartmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MemberAndDepartmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MemberAndDepartmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
