/*
 * Writes the Gson and Application fields of an existing ProjectManageListModel. injectMembers
 * resolves both from providers. The static methods take resolved values, and the factory calls
 * those directly during get().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectManageListModel_MembersInjector implements MembersInjector<ProjectManageListModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ProjectManageListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProjectManageListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProjectManageListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProjectManageListModel instance) {
    // Each provider is asked exactly once per injectMembers call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProjectManageListModel instance, Gson mGson) {
    // This direct write only works because the field is package visible and the injector shares
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProjectManageListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
