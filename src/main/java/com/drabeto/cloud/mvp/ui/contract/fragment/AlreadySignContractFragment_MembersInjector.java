/*
 * Supplies the completed-contract fragment with its presenter. Each injectMembers call takes one
 * presenter from the provider and stores it in the fragment's mPresenter through the base
 * fragment's injector. create and the constructor only keep the provider; whether each call yields
 * a new presenter depends on how the provider is scoped.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AlreadySignContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>描述：已终签合同</p>
 */
public final class AlreadySignContractFragment_MembersInjector implements MembersInjector<AlreadySignContractFragment> {
  private final Provider<AlreadySignContractPresenter> mPresenterProvider;

  public AlreadySignContractFragment_MembersInjector(
      Provider<AlreadySignContractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlreadySignContractFragment> create(
      Provider<AlreadySignContractPresenter> mPresenterProvider) {
    return new AlreadySignContractFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlreadySignContractFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
