/*
 * Supplies LoginActivity with its presenter. The injector keeps a CodeLoginPresenter provider,
 * takes one presenter from it on each injectMembers call and passes it to the base activity's
 * injector to store.
 */
package com.drabeto.cloud.mvp.ui.login;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CodeLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CodeLoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<CodeLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CodeLoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get is called on every injection. Whether two activities share one presenter depends on how
    // the provider is bound.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
