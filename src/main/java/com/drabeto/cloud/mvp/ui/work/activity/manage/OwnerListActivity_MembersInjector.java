/*
 * Hands an OwnerListActivity its presenter: Dagger calls injectMembers with the activity, which
 * takes an OwnerListPresenter from the provider.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.OwnerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnerListActivity_MembersInjector implements MembersInjector<OwnerListActivity> {
  private final Provider<OwnerListPresenter> mPresenterProvider;

  public OwnerListActivity_MembersInjector(Provider<OwnerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OwnerListActivity> create(
      Provider<OwnerListPresenter> mPresenterProvider) {
    return new OwnerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OwnerListActivity instance) {
    // Storing the presenter is left to the base activity's injector, which sets mPresenter.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
