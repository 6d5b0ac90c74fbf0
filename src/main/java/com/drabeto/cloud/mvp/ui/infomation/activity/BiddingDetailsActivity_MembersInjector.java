/*
 * Dagger members injector for BiddingDetailsActivity. It keeps a presenter provider, and
 * injectMembers takes a presenter from it and passes it to the CloudBaseActivity injector, which
 * sets the activity's mPresenter.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BiddingDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiddingDetailsActivity_MembersInjector implements MembersInjector<BiddingDetailsActivity> {
  private final Provider<BiddingDetailsPresenter> mPresenterProvider;

  public BiddingDetailsActivity_MembersInjector(Provider<BiddingDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BiddingDetailsActivity> create(
      Provider<BiddingDetailsPresenter> mPresenterProvider) {
    return new BiddingDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BiddingDetailsActivity instance) {
    // The provider is asked on every call, so whether one presenter is reused depends on the
    // provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
