/*
 * Puts a presenter into an AddPartContractStepOneFragment. The injector keeps a Provider of the
 * presenter; each injectMembers call takes one instance from it and stores it as the fragment's
 * mPresenter through CloudBaseFragment_MembersInjector. create is a static factory that does the
 * same as the constructor.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddPartContractStepOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractStepOneFragment_MembersInjector implements MembersInjector<AddPartContractStepOneFragment> {
  private final Provider<AddPartContractStepOnePresenter> mPresenterProvider;

  public AddPartContractStepOneFragment_MembersInjector(
      Provider<AddPartContractStepOnePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPartContractStepOneFragment> create(
      Provider<AddPartContractStepOnePresenter> mPresenterProvider) {
    return new AddPartContractStepOneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPartContractStepOneFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
