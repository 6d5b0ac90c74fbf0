/*
 * Assigns Gson and Application to an existing MessageGroupModel. injectMembers gets one value from
 * each provider and routes it through the static setters. MessageGroupModel_Factory also calls
 * those setters right after construction, which keeps both injection paths consistent.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageGroupModel_MembersInjector implements MembersInjector<MessageGroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageGroupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageGroupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageGroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson is written first, then mApplication. A null from either provider is stored without a
   * check.
   */
  @Override
  public void injectMembers(MessageGroupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageGroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageGroupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
