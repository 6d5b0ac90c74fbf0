/*
 * Writes Gson and Application into an existing ContractTemplateDetailModel. injectMembers takes a
 * value from each stored provider and assigns it. The static setters give the factory the same
 * assignments without needing an injector instance, and they reach the fields directly because the
 * fields are package-private in the same package.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractTemplateDetailModel_MembersInjector implements MembersInjector<ContractTemplateDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractTemplateDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractTemplateDetailModel instance) {
    // Gson is set before Application. Each call to get() on a provider may yield a new or a shared
    // object, depending on that provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContractTemplateDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContractTemplateDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
