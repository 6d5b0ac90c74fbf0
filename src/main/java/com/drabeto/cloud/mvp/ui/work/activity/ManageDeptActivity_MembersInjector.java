/*
 * Supplies the injected presenter to a ManageDeptActivity. It holds a Dagger Provider, and
 * injectMembers takes one presenter from it and stores it as mPresenter through the base
 * activity's injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ManageDeptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageDeptActivity_MembersInjector implements MembersInjector<ManageDeptActivity> {
  private final Provider<ManageDeptPresenter> mPresenterProvider;

  public ManageDeptActivity_MembersInjector(Provider<ManageDeptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageDeptActivity> create(
      Provider<ManageDeptPresenter> mPresenterProvider) {
    return new ManageDeptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageDeptActivity instance) {
    // A fresh get() per injection; whether it yields a new instance depends on the provider's
    // scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
