/*
 * Puts the presenter into BusinessInfoActivity for Dagger. Each injectMembers call takes a value
 * from the Provider and passes it to the CloudBaseActivity_MembersInjector helper, which sets the
 * base class's mPresenter field. That field is the presenter that submit uses to call connSubject.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BusinessInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessInfoActivity_MembersInjector
    implements MembersInjector<BusinessInfoActivity> {
  private final Provider<BusinessInfoPresenter> mPresenterProvider;

  public BusinessInfoActivity_MembersInjector(Provider<BusinessInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<BusinessInfoActivity> create(
      Provider<BusinessInfoPresenter> mPresenterProvider) {
    return new BusinessInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessInfoActivity instance) {
    // The provider is asked on every injection, so its scope alone decides whether instances share
    // a presenter.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
