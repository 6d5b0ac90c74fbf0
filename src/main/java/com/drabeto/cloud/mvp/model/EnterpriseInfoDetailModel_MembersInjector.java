/*
 * Completes an EnterpriseInfoDetailModel after its constructor has run by writing its two
 * package-visible injected fields. The static setters assign without any check, so a null from a
 * provider is stored as is.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseInfoDetailModel_MembersInjector
    implements MembersInjector<EnterpriseInfoDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseInfoDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnterpriseInfoDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnterpriseInfoDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried on every call, Gson first and then Application; this class caches
   * neither value.
   */
  @Override
  public void injectMembers(EnterpriseInfoDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Used by EnterpriseInfoDetailModel_Factory as well as by injectMembers, so changing its
   * signature affects both callers.
   */
  public static void injectMGson(
      EnterpriseInfoDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnterpriseInfoDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
