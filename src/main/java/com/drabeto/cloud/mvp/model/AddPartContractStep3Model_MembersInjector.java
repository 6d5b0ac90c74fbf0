/*
 * Injects Gson and Application into the fields of an AddPartContractStep3Model that already
 * exists. injectMembers() reads one value from each provider and delegates to the static setters.
 * Those setters are also what the model factory calls right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStep3Model_MembersInjector implements MembersInjector<AddPartContractStep3Model> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddPartContractStep3Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPartContractStep3Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddPartContractStep3Model_MembersInjector(
            mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddPartContractStep3Model instance) {
      // Both fields are overwritten on every call, Gson first, using whatever the providers return
      // at that moment.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The value is assigned directly with no null check, so passing null clears the field.
   */
  public static void injectMGson(AddPartContractStep3Model instance, Gson mGson) {
      instance.mGson = mGson;
  }

  public static void injectMApplication(AddPartContractStep3Model instance, Application mApplication) {
      instance.mApplication = mApplication;
  }
}
