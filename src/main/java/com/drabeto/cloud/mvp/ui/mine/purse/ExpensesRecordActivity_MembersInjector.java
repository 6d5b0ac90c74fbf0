/*
 * Gives ExpensesRecordActivity its presenter. injectMembers takes one ExpensesRecordPresenter from
 * the provider and passes it to the base class's injectMPresenter, which performs the actual
 * assignment on the CloudBaseActivity part of the instance.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ExpensesRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpensesRecordActivity_MembersInjector implements MembersInjector<ExpensesRecordActivity> {
  private final Provider<ExpensesRecordPresenter> mPresenterProvider;

  public ExpensesRecordActivity_MembersInjector(
      Provider<ExpensesRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpensesRecordActivity> create(
      Provider<ExpensesRecordPresenter> mPresenterProvider) {
    return new ExpensesRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpensesRecordActivity instance) {
    // One provider call per injection. Whether the same presenter is reused therefore depends on
    // how the provider is scoped.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
