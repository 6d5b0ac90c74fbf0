/*
 * Injects a NewsDetailsActivity by taking a presenter from the provider and passing it to the base
 * activity's presenter setter. The provider is asked on every injectMembers call, so whether the
 * presenter is shared depends on how the provider is scoped.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.NewsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsActivity_MembersInjector implements MembersInjector<NewsDetailsActivity> {
  private final Provider<NewsDetailsPresenter> mPresenterProvider;

  public NewsDetailsActivity_MembersInjector(
      Provider<NewsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailsActivity> create(
      Provider<NewsDetailsPresenter> mPresenterProvider) {
    return new NewsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailsActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
