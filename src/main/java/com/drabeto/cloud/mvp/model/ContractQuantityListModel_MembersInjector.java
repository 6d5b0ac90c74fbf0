/*
 * Injects a Gson and an Application into the fields of an existing ContractQuantityListModel.
 * injectMembers takes one value per provider and forwards each to its static setter in a fixed
 * order, Gson first. ContractQuantityListModel_Factory uses the same setters after construction,
 * so either path leaves the model with both fields set.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractQuantityListModel_MembersInjector implements MembersInjector<ContractQuantityListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractQuantityListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractQuantityListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractQuantityListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractQuantityListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContractQuantityListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContractQuantityListModel instance,
      Application mApplication) {
    // This is a plain write with no null check. The model's onDestroy later sets this field back
    // to null.
    instance.mApplication = mApplication;
  }
}
