/*
 * Supplies the activity's presenter during injection: each injectMembers call takes a fresh value
 * from the provider and hands it to the base-class injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.VerifiedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifiedActivity_MembersInjector implements MembersInjector<VerifiedActivity> {
  private final Provider<VerifiedPresenter> mPresenterProvider;

  public VerifiedActivity_MembersInjector(Provider<VerifiedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifiedActivity> create(
      Provider<VerifiedPresenter> mPresenterProvider) {
    return new VerifiedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifiedActivity instance) {
    // Takes the presenter from the provider at each injection, not at construction time.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
