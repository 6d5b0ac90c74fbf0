/*
 * Injects ConstructManageActivity's presenter by passing a value from the given provider to the
 * base-class injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ConstructManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructManageActivity_MembersInjector implements MembersInjector<ConstructManageActivity> {
  private final Provider<ConstructManagePresenter> mPresenterProvider;

  public ConstructManageActivity_MembersInjector(
      Provider<ConstructManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConstructManageActivity> create(
      Provider<ConstructManagePresenter> mPresenterProvider) {
    return new ConstructManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConstructManageActivity instance) {
    // Asks the provider for a value on every injection, so each activity instance gets whatever
    // presenter the provider hands out at that moment.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
