/*
 * Fills the two injected fields of an AddOwnerContractModel that already exists. It does this
 * either from its stored providers through injectMembers, or directly through the static setters
 * that the factory also calls. The setters write the model's package-private fields directly,
 * which is why this class must stay in the model's package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractModel_MembersInjector
    implements MembersInjector<AddOwnerContractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOwnerContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOwnerContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractModel instance) {
    // Reads a fresh value from each provider on every call and sets Gson before Application; a
    // provider that returns null leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no check, so it will overwrite a value that is already set.
   */
  public static void injectMGson(AddOwnerContractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddOwnerContractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
