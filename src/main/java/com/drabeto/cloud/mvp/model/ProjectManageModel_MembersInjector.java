/*
 * Sets the Gson and Application fields of a ProjectManageModel that already exists. injectMembers
 * pulls both values from its providers. The static methods take values already resolved, and the
 * factory calls them right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectManageModel_MembersInjector implements MembersInjector<ProjectManageModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ProjectManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProjectManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProjectManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProjectManageModel instance) {
    // The two writes touch separate fields, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProjectManageModel instance, Gson mGson) {
    // This write depends on the field being package visible, since the model has no setter for it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProjectManageModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
