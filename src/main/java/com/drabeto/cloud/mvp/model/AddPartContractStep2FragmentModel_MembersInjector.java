/*
 * Assigns the two injected fields of an existing AddPartContractStep2FragmentModel.
 * injectMembers() pulls one value from each stored provider and hands it to the static setters.
 * The factory for this model calls those same setters directly, so both paths write the fields the
 * same way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStep2FragmentModel_MembersInjector implements MembersInjector<AddPartContractStep2FragmentModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddPartContractStep2FragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPartContractStep2FragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddPartContractStep2FragmentModel_MembersInjector(
            mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddPartContractStep2FragmentModel instance) {
      // Gson is set first, then Application. A second call replaces both fields with whatever the
      // providers currently return.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is assigned directly with no null check. A null argument therefore clears it, just
   * as the model's onDestroy() does.
   */
  public static void injectMGson(AddPartContractStep2FragmentModel instance, Gson mGson) {
      instance.mGson = mGson;
  }

  public static void injectMApplication(AddPartContractStep2FragmentModel instance, Application mApplication) {
      instance.mApplication = mApplication;
  }
}
