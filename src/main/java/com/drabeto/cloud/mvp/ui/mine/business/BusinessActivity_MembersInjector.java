/*
 * Puts the presenter into BusinessActivity for Dagger. Each injectMembers call takes a value from
 * the Provider and passes it to the CloudBaseActivity_MembersInjector helper, which assigns the
 * base class's mPresenter field.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessActivity_MembersInjector
    implements MembersInjector<BusinessActivity> {
  private final Provider<BusinessPresenter> mPresenterProvider;

  public BusinessActivity_MembersInjector(Provider<BusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BusinessActivity> create(
      Provider<BusinessPresenter> mPresenterProvider) {
    return new BusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessActivity instance) {
    // get() is called on every injection, so whether presenters are shared depends only on the
    // provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
