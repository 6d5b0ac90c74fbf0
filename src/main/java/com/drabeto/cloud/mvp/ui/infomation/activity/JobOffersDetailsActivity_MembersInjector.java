/*
 * Supplies JobOffersDetailsActivity's presenter. create wraps a Provider, and each injectMembers
 * call pulls one presenter from it and passes it to
 * CloudBaseActivity_MembersInjector.injectMPresenter, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.JobOffersDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobOffersDetailsActivity_MembersInjector implements MembersInjector<JobOffersDetailsActivity> {
  private final Provider<JobOffersDetailsPresenter> mPresenterProvider;

  public JobOffersDetailsActivity_MembersInjector(
      Provider<JobOffersDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobOffersDetailsActivity> create(
      Provider<JobOffersDetailsPresenter> mPresenterProvider) {
    return new JobOffersDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobOffersDetailsActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether instances are
    // shared.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
