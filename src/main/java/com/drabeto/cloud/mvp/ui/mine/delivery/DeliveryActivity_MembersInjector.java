/*
 * Supplies DeliveryActivity's presenter: injectMembers takes a presenter from the provider on each
 * call and passes it to the base activity's injector, which stores it as mPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.delivery;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.DeliveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryActivity_MembersInjector implements MembersInjector<DeliveryActivity> {
  private final Provider<DeliveryPresenter> mPresenterProvider;

  public DeliveryActivity_MembersInjector(Provider<DeliveryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliveryActivity> create(
      Provider<DeliveryPresenter> mPresenterProvider) {
    return new DeliveryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryActivity instance) {
    // get() is called again on every injection, so the provider's scoping decides whether
    // instances are shared.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
