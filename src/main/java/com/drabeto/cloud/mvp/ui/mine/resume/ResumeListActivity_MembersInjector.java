/*
 * Injects a ResumeListActivity by taking a presenter from the held provider and passing it to the
 * base activity's injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ResumeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeListActivity_MembersInjector implements MembersInjector<ResumeListActivity> {
  private final Provider<ResumeListPresenter> mPresenterProvider;

  public ResumeListActivity_MembersInjector(Provider<ResumeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeListActivity> create(
      Provider<ResumeListPresenter> mPresenterProvider) {
    return new ResumeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeListActivity instance) {
    // get() is called on every injection, so each activity instance receives whatever the provider
    // supplies at that moment.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
