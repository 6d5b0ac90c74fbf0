/*
 * Gives SdDetailActivity its presenter. create wraps a Provider, and injectMembers takes one
 * presenter from that provider and passes it to
 * CloudBaseActivity_MembersInjector.injectMPresenter. The inject(this) call in
 * setupActivityComponent runs this step.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SdDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdDetailActivity_MembersInjector implements MembersInjector<SdDetailActivity> {
  private final Provider<SdDetailPresenter> mPresenterProvider;

  public SdDetailActivity_MembersInjector(Provider<SdDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SdDetailActivity> create(
      Provider<SdDetailPresenter> mPresenterProvider) {
    return new SdDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SdDetailActivity instance) {
    // Each injection calls get() once; whether that returns a shared or new presenter depends on
    // the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
