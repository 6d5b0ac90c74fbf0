/*
 * Dagger members injector that gives a WorkPointListActivity a presenter from the supplied
 * provider. Each injectMembers call asks the provider for a presenter and stores it into
 * mPresenter through CloudBaseActivity's injector. getWorkPoint checks mPresenter before it
 * requests data.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkPointListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointListActivity_MembersInjector implements MembersInjector<WorkPointListActivity> {
  private final Provider<WorkPointListPresenter> mPresenterProvider;

  public WorkPointListActivity_MembersInjector(Provider<WorkPointListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkPointListActivity> create(
      Provider<WorkPointListPresenter> mPresenterProvider) {
    return new WorkPointListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkPointListActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
