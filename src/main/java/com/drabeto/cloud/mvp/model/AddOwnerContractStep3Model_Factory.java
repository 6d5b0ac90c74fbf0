/*
 * Dagger factory that builds AddOwnerContractStep3Model. get() calls the constructor with the
 * repository manager, then uses AddOwnerContractStep3Model_MembersInjector's static setters to set
 * Gson and Application from this factory's own providers. The factory keeps no instance between
 * calls, so each get() returns a new model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOwnerContractStep3Model_Factory implements Factory<AddOwnerContractStep3Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOwnerContractStep3Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddOwnerContractStep3Model get() {
    // The repository manager has to be read here because the constructor passes it to BaseModel;
    // the two fields that follow can only be set once the object exists.
    AddOwnerContractStep3Model instance = new AddOwnerContractStep3Model(repositoryManagerProvider.get());
    AddOwnerContractStep3Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddOwnerContractStep3Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a new factory and reads none of them yet.
   */
  public static AddOwnerContractStep3Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddOwnerContractStep3Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the result has null Gson and Application until field injection runs.
   */
  public static AddOwnerContractStep3Model newInstance(IRepositoryManager repositoryManager) {
    return new AddOwnerContractStep3Model(repositoryManager);
  }
}
