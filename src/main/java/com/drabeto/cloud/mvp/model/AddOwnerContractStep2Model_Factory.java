/*
 * Creates AddOwnerContractStep2Model on Dagger's behalf. get() first passes the repository manager
 * provider's value to the constructor, then applies the Gson and Application values through
 * AddOwnerContractStep2Model_MembersInjector's static setters. Every call builds a new model, and
 * any reuse across the fragment's lifetime depends on scoping outside this class.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOwnerContractStep2Model_Factory implements Factory<AddOwnerContractStep2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddOwnerContractStep2Model get() {
    // Constructor injection comes before field injection; a model used in between would see null
    // Gson and Application.
    AddOwnerContractStep2Model instance = new AddOwnerContractStep2Model(repositoryManagerProvider.get());
    AddOwnerContractStep2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddOwnerContractStep2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers for later; none of them is read when the factory is created.
   */
  public static AddOwnerContractStep2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are still null, because this path injects no
   * fields.
   */
  public static AddOwnerContractStep2Model newInstance(IRepositoryManager repositoryManager) {
    return new AddOwnerContractStep2Model(repositoryManager);
  }
}
