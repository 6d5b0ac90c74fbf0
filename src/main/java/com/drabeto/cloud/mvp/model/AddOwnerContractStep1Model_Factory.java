/*
 * Dagger factory for AddOwnerContractStep1Model. It keeps one provider for each dependency, and
 * get() builds the model in two stages: first the constructor with the repository manager, then
 * the Gson and Application field setters from the matching members injector. Each call returns a
 * separate instance, because the factory keeps no cached result.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOwnerContractStep1Model_Factory implements Factory<AddOwnerContractStep1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddOwnerContractStep1Model get() {
    // Each provider is read here and in the next two lines on every get(), so providers without
    // scope hand over new objects each time.
    AddOwnerContractStep1Model instance = new AddOwnerContractStep1Model(repositoryManagerProvider.get());
    AddOwnerContractStep1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddOwnerContractStep1Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory without reading them.
   */
  public static AddOwnerContractStep1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor only; the injected fields stay null unless
   * AddOwnerContractStep1Model_MembersInjector is applied afterwards.
   */
  public static AddOwnerContractStep1Model newInstance(IRepositoryManager repositoryManager) {
    return new AddOwnerContractStep1Model(repositoryManager);
  }
}
