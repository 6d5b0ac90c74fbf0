/*
 * Dagger members injector for PartContractDetailActivity. It keeps the presenter provider it was
 * created with, and injectMembers takes a presenter from it and stores it in the activity's
 * mPresenter through the base-class injector.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.PartContractDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartContractDetailActivity_MembersInjector implements MembersInjector<PartContractDetailActivity> {
  private final Provider<PartContractDetailPresenter> mPresenterProvider;

  public PartContractDetailActivity_MembersInjector(
      Provider<PartContractDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartContractDetailActivity> create(
      Provider<PartContractDetailPresenter> mPresenterProvider) {
    return new PartContractDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartContractDetailActivity instance) {
    // The provider is asked again on every injection; whether that yields a new presenter depends
    // on how it was bound.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
