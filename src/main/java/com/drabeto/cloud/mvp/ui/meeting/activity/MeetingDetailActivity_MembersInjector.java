/*
 * Dagger members injector for MeetingDetailActivity: each injectMembers call takes the presenter
 * from the provider and hands it to the base class injector, which sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingDetailActivity_MembersInjector implements MembersInjector<MeetingDetailActivity> {
  private final Provider<MeetingPresenter> mPresenterProvider;

  public MeetingDetailActivity_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; it only wraps the provider.
   */
  public static MembersInjector<MeetingDetailActivity> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new MeetingDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingDetailActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
