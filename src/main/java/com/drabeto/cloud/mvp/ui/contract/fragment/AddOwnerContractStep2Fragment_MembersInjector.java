/*
 * Fills in the step-two fragment's presenter. injectMembers pulls a value from the stored provider
 * and writes it through CloudBaseFragment_MembersInjector.injectMPresenter into the base class
 * field. The static create method only wraps the given provider in a new injector.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep2Fragment_MembersInjector
    implements MembersInjector<AddOwnerContractStep2Fragment> {
  private final Provider<AddOwnerContractStep2Presenter> mPresenterProvider;

  public AddOwnerContractStep2Fragment_MembersInjector(
      Provider<AddOwnerContractStep2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOwnerContractStep2Fragment> create(
      Provider<AddOwnerContractStep2Presenter> mPresenterProvider) {
    return new AddOwnerContractStep2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep2Fragment instance) {
    // The provider is queried on every injectMembers call, not once in the constructor.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
