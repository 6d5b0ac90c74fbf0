/*
 * Supplies WithBusinessActivity with its presenter. create wraps a Provider, and injectMembers
 * takes one presenter from it and passes it with the activity to
 * CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WithBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithBusinessActivity_MembersInjector implements MembersInjector<WithBusinessActivity> {
  private final Provider<WithBusinessPresenter> mPresenterProvider;

  public WithBusinessActivity_MembersInjector(Provider<WithBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithBusinessActivity> create(
      Provider<WithBusinessPresenter> mPresenterProvider) {
    return new WithBusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithBusinessActivity instance) {
    // The provider is asked again on every call, so whether repeated injections share one
    // presenter depends on the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
