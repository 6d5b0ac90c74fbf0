/*
 * Injects the presenter into AddPartContractStep2Fragment. injectMembers requests an
 * AddPartContractStep2FragmentPresenter from the provider and passes it to
 * CloudBaseFragment_MembersInjector.injectMPresenter, which assigns the base class field. create
 * simply constructs an injector holding the provider.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddPartContractStep2FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStep2Fragment_MembersInjector
    implements MembersInjector<AddPartContractStep2Fragment> {
  private final Provider<AddPartContractStep2FragmentPresenter> mPresenterProvider;

  public AddPartContractStep2Fragment_MembersInjector(
      Provider<AddPartContractStep2FragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPartContractStep2Fragment> create(
      Provider<AddPartContractStep2FragmentPresenter> mPresenterProvider) {
    return new AddPartContractStep2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPartContractStep2Fragment instance) {
    // The provider is read at injection time, so nothing is created until a fragment instance is
    // injected.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
