/*
 * Supplies a BulletinDetailsActivity with its presenter. create wraps a presenter provider, and
 * injectMembers asks that provider for an instance and passes it to the base-activity injector,
 * which stores it as the activity's mPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BulletinDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinDetailsActivity_MembersInjector implements MembersInjector<BulletinDetailsActivity> {
  private final Provider<BulletinDetailsPresenter> mPresenterProvider;

  public BulletinDetailsActivity_MembersInjector(
      Provider<BulletinDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BulletinDetailsActivity> create(
      Provider<BulletinDetailsPresenter> mPresenterProvider) {
    return new BulletinDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BulletinDetailsActivity instance) {
    // get() is called again on every injection, so whether two activities share one presenter
    // depends on the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
