/*
 * Injects the Gson and Application fields into an AddOwnerContractStep3Model after it is built.
 * injectMembers reads both providers and forwards their values to the static setters. The factory
 * calls those same setters itself, so either path fills both fields.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep3Model_MembersInjector
    implements MembersInjector<AddOwnerContractStep3Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep3Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOwnerContractStep3Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep3Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep3Model instance) {
    // Reads both providers once per call and assigns the results in order, first Gson and then
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddOwnerContractStep3Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the package-private field directly and overwrites any earlier value.
   */
  public static void injectMApplication(AddOwnerContractStep3Model instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
