/*
 * Supplies ReleaseSdActivity's presenter: create wraps a Provider, and each injectMembers call
 * takes a presenter from it and passes it to CloudBaseActivity_MembersInjector, which sets
 * mPresenter on the activity.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ReleaseSdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseSdActivity_MembersInjector implements MembersInjector<ReleaseSdActivity> {
  private final Provider<ReleaseSdPresenter> mPresenterProvider;

  public ReleaseSdActivity_MembersInjector(Provider<ReleaseSdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseSdActivity> create(
      Provider<ReleaseSdPresenter> mPresenterProvider) {
    return new ReleaseSdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseSdActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
