/*
 * Produces ExpensesRecordModel for Dagger. get() constructs it with a repository manager from its
 * provider, then fills mGson and mApplication through ExpensesRecordModel_MembersInjector. Every
 * get() yields a new, fully injected instance, and none is kept here.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpensesRecordModel_Factory implements Factory<ExpensesRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExpensesRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExpensesRecordModel get() {
    // The instance must exist before its fields can be set, so the constructor runs before both
    // setter calls.
    ExpensesRecordModel instance =
        new ExpensesRecordModel(repositoryManagerProvider.get());
    ExpensesRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExpensesRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read until get() is called.
   */
  public static ExpensesRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExpensesRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link ExpensesRecordModel#ExpensesRecordModel(IRepositoryManager)}. */
  public static ExpensesRecordModel newInstance(IRepositoryManager repositoryManager) {
    // Builds the model without field injection, so mGson and mApplication remain null.
    return new ExpensesRecordModel(repositoryManager);
  }
}
