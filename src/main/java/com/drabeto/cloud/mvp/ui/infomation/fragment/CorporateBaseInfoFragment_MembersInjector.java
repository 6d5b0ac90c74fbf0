/*
 * Supplies CorporateBaseInfoFragment with its presenter. It keeps a
 * Provider<CorporateBaseInfoPresenter>, and injectMembers takes one instance from it and passes it
 * to CloudBaseFragment_MembersInjector.injectMPresenter, which sets the presenter held by the base
 * fragment. create only wraps the provider in a new injector.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CorporateBaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateBaseInfoFragment_MembersInjector implements
    MembersInjector<CorporateBaseInfoFragment> {
  private final Provider<CorporateBaseInfoPresenter> mPresenterProvider;

  public CorporateBaseInfoFragment_MembersInjector(
      Provider<CorporateBaseInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CorporateBaseInfoFragment> create(
      Provider<CorporateBaseInfoPresenter> mPresenterProvider) {
    return new CorporateBaseInfoFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CorporateBaseInfoFragment instance) {
    // get is called on every injection, so each injected fragment receives whatever instance the
    // provider returns at that moment.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
