/*
 * Sets the Gson and Application fields on an existing PartContractListFragmentModel. injectMembers
 * resolves both values from its providers. The static methods accept values that are already
 * resolved, and the factory uses those during get().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartContractListFragmentModel_MembersInjector implements MembersInjector<PartContractListFragmentModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PartContractListFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PartContractListFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartContractListFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PartContractListFragmentModel instance) {
    // Each provider is asked once per injectMembers call, and the two fields are written
    // independently.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PartContractListFragmentModel instance, Gson mGson) {
    // This direct assignment depends on the field being package visible and the injector sharing
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PartContractListFragmentModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
