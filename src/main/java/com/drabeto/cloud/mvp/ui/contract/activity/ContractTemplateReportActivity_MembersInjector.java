/*
 * Supplies the report activity with its presenter. Each injectMembers call takes a value from the
 * provider and passes it to the CloudBaseActivity injector, which assigns mPresenter. The
 * activity's component calls this from setupActivityComponent, before initData checks mPresenter
 * and requests the process list.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractTemplateReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractTemplateReportActivity_MembersInjector implements MembersInjector<ContractTemplateReportActivity> {
  private final Provider<ContractTemplateReportPresenter> mPresenterProvider;

  public ContractTemplateReportActivity_MembersInjector(
      Provider<ContractTemplateReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractTemplateReportActivity> create(
      Provider<ContractTemplateReportPresenter> mPresenterProvider) {
    return new ContractTemplateReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractTemplateReportActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
