/*
 * Fills the two injected fields of a PartContractDetailModel that already exists. injectMembers
 * pulls fresh values from the stored providers. The static inject methods take values that are
 * already resolved, and the factory calls them right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartContractDetailModel_MembersInjector implements MembersInjector<PartContractDetailModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PartContractDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PartContractDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartContractDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PartContractDetailModel instance) {
    // Order does not matter here, because each call writes a separate field and neither reads the
    // other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PartContractDetailModel instance, Gson mGson) {
    // This direct write works only because the injector sits in the model's package and the field
    // is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PartContractDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
