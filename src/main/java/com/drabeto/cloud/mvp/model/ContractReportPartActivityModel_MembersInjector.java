/*
 * Fills the two injected fields of a ContractReportPartActivityModel that has already been built,
 * using the providers it stores. injectMembers pulls one value from each provider, Gson first and
 * then Application. The static inject methods assign the fields directly, which works because they
 * sit in the model's package and the fields are package-private. The factory calls those static
 * methods itself rather than going through an injector instance.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractReportPartActivityModel_MembersInjector implements MembersInjector<ContractReportPartActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractReportPartActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractReportPartActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractReportPartActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractReportPartActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This overwrites whatever the field held before, null included, and does no null check.
   */
  public static void injectMGson(ContractReportPartActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContractReportPartActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
