/*
 * Fills the two field-injected members of RecommendModel. injectMembers draws a value from each
 * provider and hands it to a static setter; the factory calls the same setters right after
 * construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendModel_MembersInjector implements MembersInjector<RecommendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecommendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecommendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecommendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecommendModel instance) {
    // The setters do not depend on each other, so their order carries no meaning.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works from within RecommendModel's
   * package.
   */
  public static void injectMGson(RecommendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecommendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
