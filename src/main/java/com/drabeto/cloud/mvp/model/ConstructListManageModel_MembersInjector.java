/*
 * Injects Gson and Application into the fields of an existing ConstructListManageModel.
 * injectMembers takes one value per provider and forwards it to the matching static setter, Gson
 * before Application. ConstructListManageModel_Factory calls these setters itself after building a
 * model, so both paths assign the fields the same way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructListManageModel_MembersInjector implements MembersInjector<ConstructListManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructListManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConstructListManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructListManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConstructListManageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ConstructListManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConstructListManageModel instance,
      Application mApplication) {
    // The value is assigned without checks, so a null argument leaves the field null until the
    // next injection.
    instance.mApplication = mApplication;
  }
}
