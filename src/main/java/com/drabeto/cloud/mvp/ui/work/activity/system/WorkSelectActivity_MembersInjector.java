/*
 * Dagger members injector for WorkSelectActivity. It holds a presenter provider, and injectMembers
 * stores the provided presenter into the activity through the base activity's injector. The
 * presenter is then ready before initData calls getWorkListAll or getWorkSysAll.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkSelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSelectActivity_MembersInjector implements MembersInjector<WorkSelectActivity> {
  private final Provider<WorkSelectCompanyPresenter> mPresenterProvider;

  public WorkSelectActivity_MembersInjector(
      Provider<WorkSelectCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSelectActivity> create(
      Provider<WorkSelectCompanyPresenter> mPresenterProvider) {
    return new WorkSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSelectActivity instance) {
    // Asks the provider for a presenter on each injection and assigns it as the activity's
    // mPresenter.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
