/*
 * Writes Gson and Application into a VertexCloundWebModel that is already constructed.
 * injectMembers sources both values from the providers it holds, while the static setters accept
 * plain values and are what the factory uses after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VertexCloundWebModel_MembersInjector implements MembersInjector<VertexCloundWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VertexCloundWebModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VertexCloundWebModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VertexCloundWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VertexCloundWebModel instance) {
    // Each line fetches its value at call time; nothing is cached in this injector between calls.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VertexCloundWebModel instance, Gson mGson) {
    // Works because mGson has package-private access and this injector sits in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(VertexCloundWebModel instance, Application mApplication) {
    // Replaces any earlier value; a second injection simply overwrites the first.
    instance.mApplication = mApplication;
  }
}
