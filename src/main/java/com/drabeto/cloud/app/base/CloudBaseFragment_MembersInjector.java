/*
 * Dagger members injector for CloudBaseFragment: create wraps a presenter Provider, and each
 * injectMembers call takes a value from that Provider and passes it to the static
 * injectMPresenter, which stores it in the fragment's mPresenter field.
 */
package com.drabeto.cloud.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<CloudBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public CloudBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<CloudBaseFragment<P>> create(Provider<P> mPresenterProvider) {
    return new CloudBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudBaseFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(CloudBaseFragment<P> instance,
      P mPresenter) {
    // This is a direct field write, so mPresenter has to stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
