/*
 * Gives SupplyAndDemandListActivity its presenter. create wraps a Provider, and injectMembers
 * takes one presenter from it and passes it to CloudBaseActivity_MembersInjector.injectMPresenter.
 * The inject(this) call in setupActivityComponent runs this step, and it must happen before
 * loadData uses mPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SupplyAndDemandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyAndDemandListActivity_MembersInjector implements MembersInjector<SupplyAndDemandListActivity> {
  private final Provider<SupplyAndDemandPresenter> mPresenterProvider;

  public SupplyAndDemandListActivity_MembersInjector(
      Provider<SupplyAndDemandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplyAndDemandListActivity> create(
      Provider<SupplyAndDemandPresenter> mPresenterProvider) {
    return new SupplyAndDemandListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplyAndDemandListActivity instance) {
    // Each injection calls get() once; whether the presenter is shared depends on the provider's
    // scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
