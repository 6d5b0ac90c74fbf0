/*
 * Supplies the own-contract list fragment with its presenter. Each injectMembers call takes one
 * presenter from the provider and stores it in mPresenter through the base fragment's injector.
 * create and the constructor only keep the provider; whether the presenter is new on each call
 * depends on how the provider is scoped.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.OwnerContractListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>描述：我放的合同</p>
 */
public final class OwnerContractListFragment_MembersInjector implements MembersInjector<OwnerContractListFragment> {
  private final Provider<OwnerContractListPresenter> mPresenterProvider;

  public OwnerContractListFragment_MembersInjector(
      Provider<OwnerContractListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OwnerContractListFragment> create(
      Provider<OwnerContractListPresenter> mPresenterProvider) {
    return new OwnerContractListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OwnerContractListFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
