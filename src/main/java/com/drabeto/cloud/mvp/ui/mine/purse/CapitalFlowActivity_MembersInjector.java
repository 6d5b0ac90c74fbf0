/*
 * Gives CapitalFlowActivity its presenter. Each injectMembers call asks the stored provider for a
 * CapitalFlowPresenter and passes it to CloudBaseActivity_MembersInjector.injectMPresenter, so the
 * assignment itself lives with the base class.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CapitalFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalFlowActivity_MembersInjector implements MembersInjector<CapitalFlowActivity> {
  private final Provider<CapitalFlowPresenter> mPresenterProvider;

  public CapitalFlowActivity_MembersInjector(Provider<CapitalFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CapitalFlowActivity> create(
      Provider<CapitalFlowPresenter> mPresenterProvider) {
    return new CapitalFlowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CapitalFlowActivity instance) {
    // The provider is queried once per injection. Whether two activities share a presenter
    // therefore depends on the provider's scope, not on this class.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
