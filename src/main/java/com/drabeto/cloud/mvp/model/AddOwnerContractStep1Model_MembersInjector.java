/*
 * Field injector for AddOwnerContractStep1Model. injectMembers takes one value from each stored
 * provider and hands it to the static setter for that field. The factory calls the same setters
 * directly with values it has already read, so both paths leave the model in the same state.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep1Model_MembersInjector
    implements MembersInjector<AddOwnerContractStep1Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep1Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOwnerContractStep1Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep1Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep1Model instance) {
    // Gson is set first and Application second; the setters do not depend on each other, so the
    // order is not significant.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddOwnerContractStep1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the package-private field directly and does no null check, so a null argument is stored
   * as given.
   */
  public static void injectMApplication(AddOwnerContractStep1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
