/*
 * Injects WorkDetailFragment's members for Dagger. It holds a WorkDetailPresenter provider, and
 * each injectMembers call gets a presenter from it and hands it to
 * CloudBaseFragment_MembersInjector, which sets the base fragment's presenter field.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailFragment_MembersInjector implements MembersInjector<WorkDetailFragment> {
  private final Provider<WorkDetailPresenter> mPresenterProvider;

  public WorkDetailFragment_MembersInjector(Provider<WorkDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkDetailFragment> create(
      Provider<WorkDetailPresenter> mPresenterProvider) {
    return new WorkDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkDetailFragment instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // the provider's scope.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
