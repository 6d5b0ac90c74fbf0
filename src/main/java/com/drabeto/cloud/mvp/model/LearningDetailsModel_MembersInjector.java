/*
 * Sets the two injectable fields of a LearningDetailsModel that already exists. It holds one
 * provider for Gson and one for Application. injectMembers takes a value from each provider and
 * writes it through the static setters, which can also be called directly with ready values.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningDetailsModel_MembersInjector
    implements MembersInjector<LearningDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearningDetailsModel instance) {
    // Each provider's get runs once per call. Whether two instances share a Gson or Application
    // therefore depends only on how those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearningDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearningDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
