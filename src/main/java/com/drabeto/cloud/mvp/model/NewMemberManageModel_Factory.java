/*
 * Builds NewMemberManageModel objects for Dagger. get() takes a repository manager from its
 * provider and passes it to the constructor. It then takes a Gson and an Application and writes
 * them into the new object's fields through NewMemberManageModel_MembersInjector. The three
 * providers are fixed when the factory is built and are read on every get(), so each call yields a
 * fresh model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMemberManageModel_Factory implements Factory<NewMemberManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewMemberManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewMemberManageModel get() {
    // Constructor injection has to come first, because the field setters below need an existing
    // instance to write into.
    NewMemberManageModel instance = new NewMemberManageModel(repositoryManagerProvider.get());
    NewMemberManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewMemberManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewMemberManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewMemberManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor alone, so mGson and mApplication stay unset until something injects them
  // separately.
  public static NewMemberManageModel newInstance(IRepositoryManager repositoryManager) {
    return new NewMemberManageModel(repositoryManager);
  }
}
