/*
 * Creates a fully wired AddCategoryPresenter from six providers: two feed the constructor and four
 * fill its injected fields. get first builds the presenter through its constructor with the model
 * and view. It then assigns the error handler, application, image loader and app manager through
 * the static helpers of AddCategoryPresenter_MembersInjector. create only wraps the providers,
 * while newInstance skips field injection entirely.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.drabeto.cloud.mvp.contract.AddCategoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCategoryPresenter_Factory implements Factory<AddCategoryPresenter> {
  private final Provider<AddCategoryContract.Model> modelProvider;

  private final Provider<AddCategoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddCategoryPresenter_Factory(Provider<AddCategoryContract.Model> modelProvider,
      Provider<AddCategoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Nothing is cached here: two calls give two separate presenters and read every provider twice.
  @Override
  public AddCategoryPresenter get() {
    AddCategoryPresenter instance = new AddCategoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set only after the constructor has returned, so the constructor must not rely on
    // mErrorHandler or the other injected fields.
    AddCategoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddCategoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddCategoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddCategoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Stores the providers without reading them; no dependency is fetched until get is called.
  public static AddCategoryPresenter_Factory create(
      Provider<AddCategoryContract.Model> modelProvider,
      Provider<AddCategoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AddCategoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Returns a presenter whose four injected fields are still null. The caller must fill them, for
  // example through AddCategoryPresenter_MembersInjector, before starting any request, because
  // each request passes mErrorHandler to its subscriber.
  public static AddCategoryPresenter newInstance(AddCategoryContract.Model model,
      AddCategoryContract.View rootView) {
    return new AddCategoryPresenter(model, rootView);
  }
}
