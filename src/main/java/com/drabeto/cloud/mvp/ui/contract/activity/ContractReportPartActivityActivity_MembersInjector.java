/*
 * Supplies ContractReportPartActivityActivity's presenter. injectMembers takes a value from the
 * provider on each call and stores it through the base activity's injectMPresenter. This is how
 * the activity's mPresenter field gets set, which is why the activity checks it for null before
 * requesting processes or the report page.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractReportPartActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractReportPartActivityActivity_MembersInjector implements MembersInjector<ContractReportPartActivityActivity> {
  private final Provider<ContractReportPartActivityPresenter> mPresenterProvider;

  public ContractReportPartActivityActivity_MembersInjector(
      Provider<ContractReportPartActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractReportPartActivityActivity> create(
      Provider<ContractReportPartActivityPresenter> mPresenterProvider) {
    return new ContractReportPartActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractReportPartActivityActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
