/*
 * Supplies the activity's presenter. On each injectMembers call it takes a value from the provider
 * and hands it to the base activity injector.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WantBidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WantBidActivity_MembersInjector implements MembersInjector<WantBidActivity> {
  private final Provider<WantBidPresenter> mPresenterProvider;

  public WantBidActivity_MembersInjector(Provider<WantBidPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WantBidActivity> create(
      Provider<WantBidPresenter> mPresenterProvider) {
    return new WantBidActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WantBidActivity instance) {
    // The presenter is assigned through the base class, which owns the mPresenter field.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
