/*
 * Puts the presenter into EnterpriseInfoActivity. The injector keeps the provider it is given. On
 * each injectMembers call it takes one presenter from the provider and hands it to the base
 * activity's injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.EnterpriseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseInfoActivity_MembersInjector implements MembersInjector<EnterpriseInfoActivity> {
  private final Provider<EnterpriseInfoPresenter> mPresenterProvider;

  public EnterpriseInfoActivity_MembersInjector(Provider<EnterpriseInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseInfoActivity> create(
      Provider<EnterpriseInfoPresenter> mPresenterProvider) {
    return new EnterpriseInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseInfoActivity instance) {
    // Calls get on every injection. Whether repeated calls return the same presenter depends on
    // the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
