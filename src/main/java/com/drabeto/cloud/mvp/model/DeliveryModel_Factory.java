/*
 * Supplies DeliveryModel objects to Dagger. Each get() constructs a new model with the repository
 * manager, then injects Gson and Application through DeliveryModel_MembersInjector. The three
 * providers are captured once in the constructor and read on every call.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryModel_Factory implements Factory<DeliveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeliveryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DeliveryModel get() {
    // Constructor injection must precede field injection because the setters write into this
    // particular instance.
    DeliveryModel instance = new DeliveryModel(repositoryManagerProvider.get());
    DeliveryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DeliveryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeliveryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DeliveryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model through its constructor only, with both injected fields still null
   * afterwards.
   */
  public static DeliveryModel newInstance(IRepositoryManager repositoryManager) {
    return new DeliveryModel(repositoryManager);
  }
}
