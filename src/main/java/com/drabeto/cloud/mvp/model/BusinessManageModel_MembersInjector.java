/*
 * Fills a BusinessManageModel's Gson and Application fields once the object has been constructed.
 * The instance form pulls values from two providers in injectMembers. The static setters do the
 * actual assignment and are shared with BusinessManageModel_Factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessManageModel_MembersInjector
    implements MembersInjector<BusinessManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessManageModel instance) {
    // Providers are read on every call rather than cached here, so injecting twice may store
    // different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BusinessManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment with no checks, so calling it again replaces any earlier value.
   */
  public static void injectMApplication(BusinessManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
