/*
 * Fills the presenter of an AddContractTemplateActivityActivity. The provider is kept from
 * construction, and each injectMembers call gets a value from it and passes it to BaseActivity's
 * injector to set the presenter field.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddContractTemplateActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContractTemplateActivityActivity_MembersInjector
    implements MembersInjector<AddContractTemplateActivityActivity> {
  private final Provider<AddContractTemplateActivityPresenter> mPresenterProvider;

  public AddContractTemplateActivityActivity_MembersInjector(
      Provider<AddContractTemplateActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddContractTemplateActivityActivity> create(
      Provider<AddContractTemplateActivityPresenter> mPresenterProvider) {
    return new AddContractTemplateActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddContractTemplateActivityActivity instance) {
    // A provider that hands out a new instance gives every injected activity its own presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
