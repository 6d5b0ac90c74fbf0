/*
 * Injects Gson and Application into an OwnerListModel that already exists. injectMembers resolves
 * the two providers and forwards each value to its static setter, the same setters
 * OwnerListModel_Factory calls after construction. Because the setters assign package-visible
 * fields, this class stays in the model's package.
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
public final class OwnerListModel_MembersInjector implements MembersInjector<OwnerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OwnerListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OwnerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OwnerListModel instance) {
    // Values are stored without a check, so a null from a provider leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OwnerListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OwnerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
