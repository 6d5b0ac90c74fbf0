/*
 * Dagger members injector for the activity: injectMembers takes a presenter from the provider and
 * passes it to the base activity's injector for the mPresenter field. A presenter is requested on
 * every injection; whether it is new depends on the provider's scoping.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddPartContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartContractActivity_MembersInjector implements MembersInjector<AddPartContractActivity> {
  private final Provider<AddPartContractPresenter> mPresenterProvider;

  public AddPartContractActivity_MembersInjector(
      Provider<AddPartContractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPartContractActivity> create(
      Provider<AddPartContractPresenter> mPresenterProvider) {
    return new AddPartContractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPartContractActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
