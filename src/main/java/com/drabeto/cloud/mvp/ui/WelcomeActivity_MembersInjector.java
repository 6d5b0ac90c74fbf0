/*
 * Fills the presenter of a WelcomeActivity. Each injectMembers call takes a value from the
 * provider and passes it to CloudBaseActivity's injector, which sets the field.
 */
package com.drabeto.cloud.mvp.ui;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.welcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<welcomePresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<welcomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<welcomePresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The provider decides whether each call returns a new or a shared presenter.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
