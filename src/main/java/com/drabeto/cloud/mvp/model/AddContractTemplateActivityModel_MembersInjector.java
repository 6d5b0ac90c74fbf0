/*
 * Performs field injection for AddContractTemplateActivityModel after construction. injectMembers
 * takes a fresh value from each provider and delegates to the static setters, which the factory
 * also calls directly. Because the setters assign package-private fields, the fields cannot be
 * made private and this class must share the model's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContractTemplateActivityModel_MembersInjector implements MembersInjector<AddContractTemplateActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddContractTemplateActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddContractTemplateActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddContractTemplateActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddContractTemplateActivityModel instance) {
    // Both providers are consulted on every call, so repeating injection replaces the earlier
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddContractTemplateActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddContractTemplateActivityModel instance,
      Application mApplication) {
    // Direct assignment with no validation, so a null provider result becomes a null field.
    instance.mApplication = mApplication;
  }
}
