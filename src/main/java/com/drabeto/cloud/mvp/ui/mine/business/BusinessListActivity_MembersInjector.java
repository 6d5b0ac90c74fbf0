/*
 * Supplies BusinessListActivity's presenter. Each injectMembers call takes one instance from the
 * provider and stores it through the CloudBaseActivity injector, because the field lives in the
 * base class. Whether that instance is new or shared depends on the provider's scope.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.BusinessListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessListActivity_MembersInjector implements MembersInjector<BusinessListActivity> {
  private final Provider<BusinessListPresenter> mPresenterProvider;

  public BusinessListActivity_MembersInjector(Provider<BusinessListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessListActivity> create(
      Provider<BusinessListPresenter> mPresenterProvider) {
    return new BusinessListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessListActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
