/*
 * Sets the two field-injected members of PurseModel. injectMembers pulls a fresh value from each
 * stored provider and writes it through the static setters, which the factory also calls directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurseModel_MembersInjector implements MembersInjector<PurseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PurseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PurseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PurseModel instance) {
    // Gson is set before Application; neither setter reads the other field, so the order has no
    // effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares
   * PurseModel's package.
   */
  public static void injectMGson(PurseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PurseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
