/*
 * Fills Gson and Application on an already constructed ContractTemplateReportModel. injectMembers
 * takes a value from each stored provider, Gson first. The static setters assign straight to the
 * package-private fields, and the factory uses them to finish the object right after its
 * constructor returns.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractTemplateReportModel_MembersInjector implements MembersInjector<ContractTemplateReportModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateReportModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractTemplateReportModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateReportModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractTemplateReportModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites the field without any check, so passing null clears it.
   */
  public static void injectMGson(ContractTemplateReportModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContractTemplateReportModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
