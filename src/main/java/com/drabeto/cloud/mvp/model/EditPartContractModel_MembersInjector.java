/*
 * Sets the Gson and Application fields of an already constructed EditPartContractModel.
 * injectMembers pulls one value from each stored provider and passes it to a static setter that
 * writes the field directly, so the setters can also be used on their own.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPartContractModel_MembersInjector
    implements MembersInjector<EditPartContractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditPartContractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditPartContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditPartContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditPartContractModel instance) {
    // Gson is written before Application, with a fresh provider call each time, so injecting the
    // same instance again overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(
      EditPartContractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EditPartContractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
