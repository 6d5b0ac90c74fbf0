/*
 * Sets the two injected fields of an existing ContractWorkPointContractTreeModel. injectMembers
 * pulls Gson and then Application from the stored providers. The static setters do the bare
 * assignment and can be called by the factory without an injector instance, since the fields are
 * package-private in the same package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractWorkPointContractTreeModel_MembersInjector implements MembersInjector<ContractWorkPointContractTreeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractWorkPointContractTreeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractWorkPointContractTreeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ContractWorkPointContractTreeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractWorkPointContractTreeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContractWorkPointContractTreeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct field write with no null check. A null argument leaves the field null until it is
   * injected again.
   */
  public static void injectMApplication(ContractWorkPointContractTreeModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
