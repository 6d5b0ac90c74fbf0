/*
 * Sets the presenter on a CorporateDetailsActivity: on each injection it draws an instance from
 * the provider and hands it to the base-class injector, which assigns the mPresenter field
 * inherited from CloudBaseActivity.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CorporateDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CorporateDetailsActivity_MembersInjector implements MembersInjector<CorporateDetailsActivity> {
  private final Provider<CorporateDetailsPresenter> mPresenterProvider;

  public CorporateDetailsActivity_MembersInjector(
      Provider<CorporateDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CorporateDetailsActivity> create(
      Provider<CorporateDetailsPresenter> mPresenterProvider) {
    return new CorporateDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CorporateDetailsActivity instance) {
    // get runs on every injection; whether activities share one presenter depends on how the
    // provider is scoped.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
