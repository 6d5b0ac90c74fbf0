/*
 * Supplies ContractQuantityListActivity's presenter. injectMembers takes a value from the provider
 * on each call and stores it through the base activity's injectMPresenter. This is how the
 * activity's mPresenter field gets set, which is why the activity checks it for null before its
 * first request.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractQuantityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractQuantityListActivity_MembersInjector implements MembersInjector<ContractQuantityListActivity> {
  private final Provider<ContractQuantityListPresenter> mPresenterProvider;

  public ContractQuantityListActivity_MembersInjector(
      Provider<ContractQuantityListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractQuantityListActivity> create(
      Provider<ContractQuantityListPresenter> mPresenterProvider) {
    return new ContractQuantityListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractQuantityListActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
