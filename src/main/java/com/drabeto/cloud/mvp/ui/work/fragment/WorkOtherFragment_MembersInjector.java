/*
 * Supplies WorkOtherFragment's presenter, taking a new value from the provider on every
 * injectMembers call. create and the constructor only store the provider.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkOtherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOtherFragment_MembersInjector implements MembersInjector<WorkOtherFragment> {
  private final Provider<WorkOtherPresenter> mPresenterProvider;

  public WorkOtherFragment_MembersInjector(Provider<WorkOtherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOtherFragment> create(
      Provider<WorkOtherPresenter> mPresenterProvider) {
    return new WorkOtherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOtherFragment instance) {
    // The presenter is set by CloudBaseFragment_MembersInjector.injectMPresenter, not by this
    // class.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
