/*
 * Supplies InfoMationFragment's presenter. injectMembers takes one InfoMationsPresenter from the
 * provider given at construction and passes it to CloudBaseFragment's injector. The inject call in
 * setupFragmentComponent has to run before the fragment uses its presenter.
 */
package com.drabeto.cloud.mvp.ui.infomation;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.InfoMationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoMationFragment_MembersInjector implements MembersInjector<InfoMationFragment> {
  private final Provider<InfoMationsPresenter> mPresenterProvider;

  public InfoMationFragment_MembersInjector(Provider<InfoMationsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoMationFragment> create(
      Provider<InfoMationsPresenter> mPresenterProvider) {
    return new InfoMationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoMationFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
