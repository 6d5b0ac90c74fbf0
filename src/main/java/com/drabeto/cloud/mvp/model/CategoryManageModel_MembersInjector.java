/*
 * Fills the two field-injected dependencies of a CategoryManageModel after it has been built,
 * taking a Gson and an Application from their providers. injectMembers reads each provider and
 * hands the value to a static setter that writes the field directly. A factory can also call those
 * static setters on an instance it constructed itself.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryManageModel_MembersInjector implements MembersInjector<CategoryManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CategoryManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CategoryManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CategoryManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CategoryManageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CategoryManageModel instance, Gson mGson) {
    // The field is written directly, which works because this class is in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CategoryManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
