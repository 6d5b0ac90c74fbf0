/*
 * Supplies ScanCodeLoginActivity with its presenter. Every injectMembers call pulls a
 * ScanCodeLoginPresenter from the provider and assigns it through the shared CloudBaseActivity
 * helper.
 */
package com.drabeto.cloud.mvp.ui.login;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ScanCodeLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeLoginActivity_MembersInjector implements MembersInjector<ScanCodeLoginActivity> {
  private final Provider<ScanCodeLoginPresenter> mPresenterProvider;

  public ScanCodeLoginActivity_MembersInjector(Provider<ScanCodeLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanCodeLoginActivity> create(
      Provider<ScanCodeLoginPresenter> mPresenterProvider) {
    return new ScanCodeLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeLoginActivity instance) {
    // The presenter field is set through the base class helper, so this injector adds nothing
    // specific to the activity beyond the presenter type.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
