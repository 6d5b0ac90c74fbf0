/*
 * Creates MessageGroupModel objects for Dagger. The constructor stores providers for the
 * repository manager, Gson and Application. get constructs the model with a repository manager and
 * then sets mGson and mApplication through MessageGroupModel_MembersInjector. Each call makes a
 * new instance and pulls fresh values from every provider.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageGroupModel_Factory implements Factory<MessageGroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageGroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The model must exist before its fields can be injected. A failing provider aborts the call
   * without returning a partly built model.
   */
  @Override
  public MessageGroupModel get() {
    MessageGroupModel instance = new MessageGroupModel(repositoryManagerProvider.get());
    MessageGroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageGroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageGroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageGroupModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication are left for the caller to set.
   */
  public static MessageGroupModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageGroupModel(repositoryManager);
  }
}
