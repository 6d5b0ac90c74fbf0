/*
 * Creates ForgetPwdModel for Dagger. get() passes the repository manager from its provider to the
 * constructor, then fills mGson and mApplication through ForgetPwdModel_MembersInjector before
 * returning the new instance. create only wraps the three providers, and newInstance runs the
 * constructor alone.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ForgetPwdModel get() {
    // Each call builds a separate model and queries all three providers again; this factory caches
    // nothing.
    ForgetPwdModel instance =
        new ForgetPwdModel(repositoryManagerProvider.get());
    ForgetPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ForgetPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ForgetPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgetPwdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link ForgetPwdModel#ForgetPwdModel(IRepositoryManager)}. */
  public static ForgetPwdModel newInstance(IRepositoryManager repositoryManager) {
    // The returned model still has mGson and mApplication null, because no setter is called.
    return new ForgetPwdModel(repositoryManager);
  }
}
