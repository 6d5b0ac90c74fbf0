/*
 * Supplies PwdLoginActivity with its presenter. The injector keeps a LoginPresenter provider,
 * takes one presenter from it on each injectMembers call and passes it to the base activity's
 * injector to store.
 */
package com.drabeto.cloud.mvp.ui.login;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginActivity_MembersInjector implements MembersInjector<PwdLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public PwdLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdLoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new PwdLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdLoginActivity instance) {
    // get is called on every injection. Whether separate activity instances share one presenter
    // depends on how the provider is bound.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
