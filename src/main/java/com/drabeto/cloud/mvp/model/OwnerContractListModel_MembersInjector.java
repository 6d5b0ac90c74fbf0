/*
 * Completes an OwnerContractListModel by assigning its mGson and mApplication fields.
 * injectMembers gets fresh values from the two providers and passes them to the static setters.
 * OwnerContractListModel_Factory reuses those setters after its constructor call. The direct field
 * writes need package access, which ties this class to the model's package.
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
public final class OwnerContractListModel_MembersInjector implements MembersInjector<OwnerContractListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerContractListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OwnerContractListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OwnerContractListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OwnerContractListModel instance) {
    // Nothing guards against repeated calls. Each call replaces both fields with whatever the
    // providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OwnerContractListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OwnerContractListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
