/*
 * Fills the two field-injected members of ResumeListModel. injectMembers pulls a value from each
 * provider and hands it to a static setter; the factory calls the same setters right after
 * construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeListModel_MembersInjector implements MembersInjector<ResumeListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ResumeListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ResumeListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ResumeListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ResumeListModel instance) {
    // Neither write depends on the other, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field, which is possible only from ResumeListModel's package.
   */
  public static void injectMGson(ResumeListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ResumeListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
