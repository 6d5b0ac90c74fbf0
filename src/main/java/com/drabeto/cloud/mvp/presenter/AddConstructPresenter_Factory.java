/*
 * Creates a fully wired AddConstructPresenter from six providers: the model and view go to the
 * constructor, and the other four fill injected fields. get builds the presenter first. It then
 * assigns the error handler, application, image loader and app manager through the static helpers
 * of AddConstructPresenter_MembersInjector. create only stores the providers, while newInstance
 * returns a presenter with no injected fields.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.drabeto.cloud.mvp.contract.AddConstructContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddConstructPresenter_Factory implements Factory<AddConstructPresenter> {
  private final Provider<AddConstructContract.Model> modelProvider;

  private final Provider<AddConstructContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddConstructPresenter_Factory(Provider<AddConstructContract.Model> modelProvider,
      Provider<AddConstructContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Nothing is cached: every call builds a new presenter and reads each of the six providers once
  // more.
  @Override
  public AddConstructPresenter get() {
    AddConstructPresenter instance = new AddConstructPresenter(modelProvider.get(), rootViewProvider.get());
    // The field setters run only after the constructor has returned, so the constructor cannot use
    // these dependencies.
    AddConstructPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddConstructPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddConstructPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddConstructPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Keeps the providers unread; no dependency is fetched until get is called.
  public static AddConstructPresenter_Factory create(
      Provider<AddConstructContract.Model> modelProvider,
      Provider<AddConstructContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AddConstructPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // The result still has null injected fields. They must be filled, for example through
  // AddConstructPresenter_MembersInjector, before any request method runs, since every request
  // passes mErrorHandler to its subscriber.
  public static AddConstructPresenter newInstance(AddConstructContract.Model model,
      AddConstructContract.View rootView) {
    return new AddConstructPresenter(model, rootView);
  }
}
