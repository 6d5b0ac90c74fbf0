/*
 * Supplies the two package-private injected fields of an existing ContractTemplateListModel.
 * injectMembers reads one value from each stored provider and assigns Gson, then Application. The
 * static setters assign a given value directly and are the same ones the factory's get() calls.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractTemplateListModel_MembersInjector implements MembersInjector<ContractTemplateListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContractTemplateListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContractTemplateListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContractTemplateListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContractTemplateListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check. A second call replaces the earlier value.
   */
  public static void injectMGson(ContractTemplateListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContractTemplateListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
