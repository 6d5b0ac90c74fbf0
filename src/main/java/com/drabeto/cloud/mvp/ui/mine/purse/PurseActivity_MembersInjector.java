/*
 * Gives PurseActivity its presenter. injectMembers asks the stored provider for a PursePresenter
 * and passes it to CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.PursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurseActivity_MembersInjector implements MembersInjector<PurseActivity> {
  private final Provider<PursePresenter> mPresenterProvider;

  public PurseActivity_MembersInjector(Provider<PursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurseActivity> create(
      Provider<PursePresenter> mPresenterProvider) {
    return new PurseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurseActivity instance) {
    // Calls the provider once per injection. Sharing of presenters depends on the provider's
    // scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
