/*
 * Injects the presenter into a SubcontractListActivity. The static create and the constructor both
 * just keep the Provider. injectMembers takes a presenter from it and passes it, along with the
 * activity, to CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SubcontractListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubcontractListActivity_MembersInjector implements MembersInjector<SubcontractListActivity> {
  private final Provider<SubcontractListPresenter> mPresenterProvider;

  public SubcontractListActivity_MembersInjector(
      Provider<SubcontractListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubcontractListActivity> create(
      Provider<SubcontractListPresenter> mPresenterProvider) {
    return new SubcontractListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubcontractListActivity instance) {
    // A fresh get happens on each injection, so sharing a presenter between activities depends on
    // the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
