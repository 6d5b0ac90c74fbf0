/*
 * Supplies AddContractTemplateActivityModel instances to dependency injection. get() constructs
 * the model with a repository manager, then fills its Gson and Application fields through
 * AddContractTemplateActivityModel_MembersInjector. Each get() reads every provider again and
 * returns a new object. create() wraps providers into a factory, and newInstance() only runs the
 * constructor.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContractTemplateActivityModel_Factory implements Factory<AddContractTemplateActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddContractTemplateActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddContractTemplateActivityModel get() {
    // The object is built before its fields are set, since the static setters need an existing
    // instance.
    AddContractTemplateActivityModel instance = new AddContractTemplateActivityModel(repositoryManagerProvider.get());
    AddContractTemplateActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is injected last, matching the order used by injectMembers.
    AddContractTemplateActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddContractTemplateActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddContractTemplateActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The fields are left unset, so they stay null unless injected by the caller afterwards.
   */
  public static AddContractTemplateActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new AddContractTemplateActivityModel(repositoryManager);
  }
}
