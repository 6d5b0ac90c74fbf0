/*
 * Puts the presenter into AuditResultActivity for Dagger. Each injectMembers call takes a fresh
 * value from the Provider and hands it to the CloudBaseActivity_MembersInjector helper, which sets
 * the shared mPresenter field declared in the base class.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AuditResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditResultActivity_MembersInjector
    implements MembersInjector<AuditResultActivity> {
  private final Provider<AuditResultPresenter> mPresenterProvider;

  public AuditResultActivity_MembersInjector(Provider<AuditResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can get a MembersInjector
   * without naming this class's constructor.
   */
  public static MembersInjector<AuditResultActivity> create(
      Provider<AuditResultPresenter> mPresenterProvider) {
    return new AuditResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuditResultActivity instance) {
    // Provider.get() runs on every injection, so whether two activities share one presenter
    // depends only on how the provider is scoped.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
