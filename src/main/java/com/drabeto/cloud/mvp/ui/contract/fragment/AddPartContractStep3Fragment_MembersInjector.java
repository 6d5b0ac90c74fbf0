/*
 * Puts a presenter into an AddPartContractStep3Fragment. The injector keeps a Provider of the
 * presenter; each injectMembers call takes one instance from it and stores it as the fragment's
 * mPresenter through CloudBaseFragment_MembersInjector. create is a static factory that does the
 * same as the constructor.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddPartContractStep3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStep3Fragment_MembersInjector implements MembersInjector<AddPartContractStep3Fragment> {
  private final Provider<AddPartContractStep3Presenter> mPresenterProvider;

  public AddPartContractStep3Fragment_MembersInjector(
      Provider<AddPartContractStep3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPartContractStep3Fragment> create(
      Provider<AddPartContractStep3Presenter> mPresenterProvider) {
    return new AddPartContractStep3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPartContractStep3Fragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
