/*
 * Supplies the step-one fragment's presenter. Each injectMembers call takes a value from the
 * provider and stores it through CloudBaseFragment_MembersInjector.injectMPresenter, which sets
 * the base class field. create is a static factory wrapping the same provider.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractStep1Fragment_MembersInjector
    implements MembersInjector<AddOwnerContractStep1Fragment> {
  private final Provider<AddOwnerContractStep1Presenter> mPresenterProvider;

  public AddOwnerContractStep1Fragment_MembersInjector(
      Provider<AddOwnerContractStep1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOwnerContractStep1Fragment> create(
      Provider<AddOwnerContractStep1Presenter> mPresenterProvider) {
    return new AddOwnerContractStep1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractStep1Fragment instance) {
    // The presenter is fetched here, at injection time, not when the injector is built.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
