/*
 * Sets the two injected fields on a VerifiedModel. injectMembers reads from the stored providers;
 * the static setters, used by the factory, take the values directly.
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
public final class VerifiedModel_MembersInjector implements MembersInjector<VerifiedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerifiedModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerifiedModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerifiedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VerifiedModel instance) {
    // Each provider is asked once per call, so repeated injection can replace the fields with
    // different objects if the binding is not a singleton.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VerifiedModel instance, Gson mGson) {
    // A direct assignment that relies on the field being package-private in this same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(VerifiedModel instance, Application mApplication) {
    // No null check is made, so a null Application from a provider ends up in the field unchanged.
    instance.mApplication = mApplication;
  }
}
