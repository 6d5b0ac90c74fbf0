/*
 * Supplies BusinessManageActivity with its presenter. injectMembers pulls one presenter from the
 * held Provider and passes it to the base-activity injector, which sets CloudBaseActivity's
 * mPresenter field.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BusinessManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessManageActivity_MembersInjector implements MembersInjector<BusinessManageActivity> {
  private final Provider<BusinessManagePresenter> mPresenterProvider;

  public BusinessManageActivity_MembersInjector(
      Provider<BusinessManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessManageActivity> create(
      Provider<BusinessManagePresenter> mPresenterProvider) {
    return new BusinessManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessManageActivity instance) {
    // Provider.get() runs on every injection, so the instance's lifetime follows the provider's
    // binding, not this class.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
