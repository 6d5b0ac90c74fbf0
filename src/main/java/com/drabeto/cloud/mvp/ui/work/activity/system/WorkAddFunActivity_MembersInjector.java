/*
 * Dagger members injector for WorkAddFunActivity: injectMembers takes a presenter from the
 * provider and passes it to CloudBaseActivity_MembersInjector.injectMPresenter, whose mPresenter
 * the activity uses.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkAddFunPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAddFunActivity_MembersInjector implements MembersInjector<WorkAddFunActivity> {
  private final Provider<WorkAddFunPresenter> mPresenterProvider;

  public WorkAddFunActivity_MembersInjector(Provider<WorkAddFunPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkAddFunActivity> create(
      Provider<WorkAddFunPresenter> mPresenterProvider) {
    return new WorkAddFunActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkAddFunActivity instance) {
    // Provider.get runs on every injection. Whether the same presenter is reused depends on the
    // provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
