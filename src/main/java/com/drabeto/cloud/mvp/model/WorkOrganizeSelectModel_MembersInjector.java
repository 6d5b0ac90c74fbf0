/*
 * Fills WorkOrganizeSelectModel's Gson and Application fields from two providers. injectMembers
 * does this on an existing instance, and the static helpers set one field at a time, which is how
 * the factory uses them. The fields have package access, so these setters in the same package can
 * assign them directly.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrganizeSelectModel_MembersInjector implements MembersInjector<WorkOrganizeSelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrganizeSelectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkOrganizeSelectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkOrganizeSelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkOrganizeSelectModel instance) {
    // Each call pulls a value from its provider at that moment, so a provider that is not scoped
    // may hand out a new object for each injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkOrganizeSelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkOrganizeSelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
