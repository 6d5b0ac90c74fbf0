/*
 * Gives the step-three fragment its presenter. When injectMembers runs, it asks the provider for
 * an AddOwnerContractStep3Presenter and hands it to
 * CloudBaseFragment_MembersInjector.injectMPresenter, which sets the inherited field. create
 * builds a new injector around the provider.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep3Fragment_MembersInjector
    implements MembersInjector<AddOwnerContractStep3Fragment> {
  private final Provider<AddOwnerContractStep3Presenter> mPresenterProvider;

  public AddOwnerContractStep3Fragment_MembersInjector(
      Provider<AddOwnerContractStep3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOwnerContractStep3Fragment> create(
      Provider<AddOwnerContractStep3Presenter> mPresenterProvider) {
    return new AddOwnerContractStep3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep3Fragment instance) {
    // The presenter is obtained lazily here, each time a fragment instance is injected.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
