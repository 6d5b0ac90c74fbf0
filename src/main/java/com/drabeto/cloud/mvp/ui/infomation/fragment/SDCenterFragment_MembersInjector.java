/*
 * Dagger members injector for SDCenterFragment. It keeps a Provider of SDCenterPresenter, and
 * injectMembers asks it for a presenter and stores it through
 * CloudBaseFragment_MembersInjector.injectMPresenter as mPresenter. The provider is queried on
 * every injection, so its scoping decides whether instances are shared.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SDCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SDCenterFragment_MembersInjector implements MembersInjector<SDCenterFragment> {
  private final Provider<SDCenterPresenter> mPresenterProvider;

  public SDCenterFragment_MembersInjector(Provider<SDCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SDCenterFragment> create(
      Provider<SDCenterPresenter> mPresenterProvider) {
    return new SDCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SDCenterFragment instance) {
    // Must run before the fragment's loadData, which calls mPresenter directly.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
