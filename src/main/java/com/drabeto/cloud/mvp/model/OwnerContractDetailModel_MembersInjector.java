/*
 * Sets the field-injected Gson and Application on an existing OwnerContractDetailModel. create()
 * and the constructor capture the two providers. injectMembers reads them and calls the static
 * setters, the same ones OwnerContractDetailModel_Factory invokes after constructing the model.
 * The setters write package-visible fields, so they and the model have to live in one package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerContractDetailModel_MembersInjector implements MembersInjector<OwnerContractDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OwnerContractDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OwnerContractDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OwnerContractDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OwnerContractDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OwnerContractDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OwnerContractDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
