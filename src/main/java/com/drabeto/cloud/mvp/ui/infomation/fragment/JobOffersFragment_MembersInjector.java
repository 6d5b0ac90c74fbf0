/*
 * Injects JobOffersFragment's presenter. Each injectMembers call takes one JobOffersPresenter from
 * the stored Provider and passes it, with the fragment, to the base fragment's injector, which
 * sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.JobOffersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobOffersFragment_MembersInjector implements MembersInjector<JobOffersFragment> {
  private final Provider<JobOffersPresenter> mPresenterProvider;

  public JobOffersFragment_MembersInjector(Provider<JobOffersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobOffersFragment> create(
      Provider<JobOffersPresenter> mPresenterProvider) {
    return new JobOffersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobOffersFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
