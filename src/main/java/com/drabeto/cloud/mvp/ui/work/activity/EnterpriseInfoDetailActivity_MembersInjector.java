/*
 * Dagger members injector for EnterpriseInfoDetailActivity: it keeps a provider of
 * EnterpriseInfoDetailPresenter, and injectMembers fetches one presenter and stores it through
 * CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.EnterpriseInfoDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseInfoDetailActivity_MembersInjector implements MembersInjector<EnterpriseInfoDetailActivity> {
  private final Provider<EnterpriseInfoDetailPresenter> mPresenterProvider;

  public EnterpriseInfoDetailActivity_MembersInjector(
      Provider<EnterpriseInfoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<EnterpriseInfoDetailActivity> create(
      Provider<EnterpriseInfoDetailPresenter> mPresenterProvider) {
    return new EnterpriseInfoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseInfoDetailActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether the presenter is
    // shared.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
