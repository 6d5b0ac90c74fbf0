/*
 * Supplies the detail activity with its presenter. Each injectMembers call takes a value from the
 * provider and passes it to the base activity injector, which assigns mPresenter. The activity's
 * component calls this while setupActivityComponent runs, so the presenter is in place before
 * initData checks it.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractTemplateDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractTemplateDetailActivity_MembersInjector implements MembersInjector<ContractTemplateDetailActivity> {
  private final Provider<ContractTemplateDetailPresenter> mPresenterProvider;

  public ContractTemplateDetailActivity_MembersInjector(
      Provider<ContractTemplateDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractTemplateDetailActivity> create(
      Provider<ContractTemplateDetailPresenter> mPresenterProvider) {
    return new ContractTemplateDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractTemplateDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
