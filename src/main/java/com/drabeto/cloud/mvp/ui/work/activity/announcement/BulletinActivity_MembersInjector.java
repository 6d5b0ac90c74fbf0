/*
 * Supplies BulletinActivity with its presenter. The constructor stores the provider, and
 * injectMembers pulls one presenter from it and assigns it through the base activity's presenter
 * injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BulletinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinActivity_MembersInjector implements MembersInjector<BulletinActivity> {
  private final Provider<BulletinPresenter> mPresenterProvider;

  public BulletinActivity_MembersInjector(Provider<BulletinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BulletinActivity> create(
      Provider<BulletinPresenter> mPresenterProvider) {
    return new BulletinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BulletinActivity instance) {
    // The presenter is fetched per call, so injecting two activities asks the provider twice.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
