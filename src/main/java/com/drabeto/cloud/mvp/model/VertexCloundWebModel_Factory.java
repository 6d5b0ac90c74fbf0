/*
 * Supplies a new VertexCloundWebModel on each get call. It reads the repository manager provider
 * for the constructor, then reads the Gson and Application providers and writes those values into
 * the model through the members injector's static setters.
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
public final class VertexCloundWebModel_Factory implements Factory<VertexCloundWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Kept so Gson can be fetched lazily, once per model created.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VertexCloundWebModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VertexCloundWebModel get() {
    // Constructor injection happens first because field injection needs the object to exist and
    // the base class needs the repository manager up front.
    VertexCloundWebModel instance = new VertexCloundWebModel(repositoryManagerProvider.get());
    // Goes through the static setter rather than a MembersInjector instance, so no extra injector
    // object is created for each model.
    VertexCloundWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VertexCloundWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor; no provider is invoked here.
  public static VertexCloundWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VertexCloundWebModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the constructor argument is supplied, leaving both injected fields null.
  public static VertexCloundWebModel newInstance(IRepositoryManager repositoryManager) {
    return new VertexCloundWebModel(repositoryManager);
  }
}
