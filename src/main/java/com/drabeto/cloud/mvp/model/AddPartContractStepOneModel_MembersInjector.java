/*
 * Sets the Gson and Application fields of an AddPartContractStepOneModel after it has been built.
 * injectMembers() reads a value from each provider and delegates to the two static setters. The
 * model's factory uses those same setters, so both paths assign the fields identically.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStepOneModel_MembersInjector implements MembersInjector<AddPartContractStepOneModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddPartContractStepOneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPartContractStepOneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddPartContractStepOneModel_MembersInjector(
            mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddPartContractStepOneModel instance) {
      // Gson is written before Application. Running this again replaces both fields with whatever
      // the providers return at that moment.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written with no null check, so a null argument leaves it null.
   */
  public static void injectMGson(AddPartContractStepOneModel instance, Gson mGson) {
      instance.mGson = mGson;
  }

  public static void injectMApplication(AddPartContractStepOneModel instance, Application mApplication) {
      instance.mApplication = mApplication;
  }
}
