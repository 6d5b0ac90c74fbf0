/*
 * Supplies AssociateOrCreateCompanyFragment with its presenter. create wraps a Provider, and
 * injectMembers takes one presenter from it and passes it with the fragment to
 * CloudBaseFragment_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.business.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AssociateOrCreateCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateOrCreateCompanyFragment_MembersInjector implements MembersInjector<AssociateOrCreateCompanyFragment> {
  private final Provider<AssociateOrCreateCompanyPresenter> mPresenterProvider;

  public AssociateOrCreateCompanyFragment_MembersInjector(
      Provider<AssociateOrCreateCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssociateOrCreateCompanyFragment> create(
      Provider<AssociateOrCreateCompanyPresenter> mPresenterProvider) {
    return new AssociateOrCreateCompanyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssociateOrCreateCompanyFragment instance) {
    // The provider is asked again on every call, so whether repeated injections share one
    // presenter depends on how that provider is scoped.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
