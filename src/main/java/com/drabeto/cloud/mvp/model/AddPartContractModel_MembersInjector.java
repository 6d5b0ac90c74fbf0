/*
 * Fills the mGson and mApplication fields of an AddPartContractModel that has already been
 * constructed. injectMembers() asks each stored provider for a value and passes it to the two
 * static setters. The model factory also calls those setters directly after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractModel_MembersInjector implements MembersInjector<AddPartContractModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddPartContractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPartContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddPartContractModel_MembersInjector(
            mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddPartContractModel instance) {
      // Gson is assigned before Application, using whatever the providers return at that moment.
      // Calling this again overwrites both fields.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(AddPartContractModel instance, Gson mGson) {
      instance.mGson = mGson;
  }

  public static void injectMApplication(AddPartContractModel instance, Application mApplication) {
      instance.mApplication = mApplication;
  }
}
