/*
 * Builds CodeLoginModel instances for Dagger. get creates one from a repository manager, then sets
 * its Gson and Application fields through CodeLoginModel_MembersInjector's static setters. The
 * three providers are stored at construction and read again on every get call, so each call
 * returns a separate, fully injected model. newInstance skips field injection and returns a model
 * whose mGson and mApplication stay unset.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeLoginModel get() {
    // Constructor injection must come first, because the fields can only be set once the object
    // exists.
    CodeLoginModel instance = new CodeLoginModel(repositoryManagerProvider.get());
    CodeLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CodeLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
