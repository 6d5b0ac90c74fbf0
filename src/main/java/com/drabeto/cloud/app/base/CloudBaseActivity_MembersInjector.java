/*
 * Dagger members injector that writes a presenter into CloudBaseActivity. injectMembers takes a
 * value from the provider on each call and hands it to injectMPresenter, which assigns the field
 * directly.
 */
package com.drabeto.cloud.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<CloudBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public CloudBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<CloudBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new CloudBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudBaseActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(CloudBaseActivity<P> instance,
      P mPresenter) {
    // Plain field write, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
