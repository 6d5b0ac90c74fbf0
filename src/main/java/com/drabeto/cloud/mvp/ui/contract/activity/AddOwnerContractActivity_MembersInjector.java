/*
 * Fills AddOwnerContractActivity's presenter field: each injectMembers call asks the provider for
 * a presenter and stores it through the base activity's injector. create is a static factory equal
 * to calling the constructor. Whether callers get a new or shared presenter depends on the
 * provider's scope, not on this class.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerContractActivity_MembersInjector implements MembersInjector<AddOwnerContractActivity> {
  private final Provider<AddOwnerContractPresenter> mPresenterProvider;

  public AddOwnerContractActivity_MembersInjector(
      Provider<AddOwnerContractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOwnerContractActivity> create(
      Provider<AddOwnerContractPresenter> mPresenterProvider) {
    return new AddOwnerContractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOwnerContractActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
