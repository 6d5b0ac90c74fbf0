/*
 * Injects CorporateInfoFragment's presenter. The Provider passed to create or the constructor is
 * stored, and each injectMembers call takes one presenter from it and hands it, with the fragment,
 * to the base fragment's injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CorporateInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateInfoFragment_MembersInjector implements MembersInjector<CorporateInfoFragment> {
  private final Provider<CorporateInfoPresenter> mPresenterProvider;

  public CorporateInfoFragment_MembersInjector(Provider<CorporateInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CorporateInfoFragment> create(
      Provider<CorporateInfoPresenter> mPresenterProvider) {
    return new CorporateInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CorporateInfoFragment instance) {
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
