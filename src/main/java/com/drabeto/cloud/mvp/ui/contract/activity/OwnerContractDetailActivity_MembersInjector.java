/*
 * Supplies OwnerContractDetailActivity's presenter for Dagger: each injectMembers call takes get()
 * from the provider and hands the result to the base class injector, which sets mPresenter. The
 * static create method builds the same injector as the constructor.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.OwnerContractDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnerContractDetailActivity_MembersInjector implements MembersInjector<OwnerContractDetailActivity> {
  private final Provider<OwnerContractDetailPresenter> mPresenterProvider;

  public OwnerContractDetailActivity_MembersInjector(
      Provider<OwnerContractDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OwnerContractDetailActivity> create(
      Provider<OwnerContractDetailPresenter> mPresenterProvider) {
    return new OwnerContractDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OwnerContractDetailActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
