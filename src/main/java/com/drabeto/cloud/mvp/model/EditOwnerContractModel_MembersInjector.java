/*
 * Fills the field-injected Gson and Application of an existing EditOwnerContractModel from two
 * Providers. injectMembers fetches one value from each provider and hands it to the matching
 * static setter. Callers can also use those setters on their own, without any provider.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOwnerContractModel_MembersInjector implements
    MembersInjector<EditOwnerContractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditOwnerContractModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditOwnerContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditOwnerContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditOwnerContractModel instance) {
    // Each call asks the provider again, so whether the same Gson instance is reused depends on
    // how that provider is scoped, not on this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditOwnerContractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EditOwnerContractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
