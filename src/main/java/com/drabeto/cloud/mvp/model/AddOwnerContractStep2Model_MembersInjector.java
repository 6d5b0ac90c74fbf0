/*
 * Sets the Gson and Application fields of an existing AddOwnerContractStep2Model. The instance
 * method reads both stored providers and passes their values to the static setters. The factory
 * also calls those setters directly after it constructs the model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep2Model_MembersInjector
    implements MembersInjector<AddOwnerContractStep2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep2Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOwnerContractStep2Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep2Model instance) {
    // Every call gets new values from both providers, so injecting the same model twice replaces
    // its fields with whatever the providers return the second time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddOwnerContractStep2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct write to a package-private field with no validation or null check.
   */
  public static void injectMApplication(AddOwnerContractStep2Model instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
