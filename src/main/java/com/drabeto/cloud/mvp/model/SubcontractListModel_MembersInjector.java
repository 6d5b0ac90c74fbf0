/*
 * Fills the Gson and Application fields of a SubcontractListModel that already exists.
 * injectMembers draws both values from the stored providers, while the static setters take ready
 * values and are what the factory calls right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubcontractListModel_MembersInjector implements MembersInjector<SubcontractListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubcontractListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SubcontractListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubcontractListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SubcontractListModel instance) {
    // Each injection calls get on its provider, so whether the same Gson or Application object is
    // shared depends on how that provider is bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SubcontractListModel instance, Gson mGson) {
    // A plain field write, possible because mGson is package-private and this class lives in the
    // same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SubcontractListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
