/*
 * Supplies MeetingCreateActivity's dependencies. injectMembers takes a MeetingPresenter from the
 * Provider given to the constructor or to create, and stores it through the base activity's
 * injector, which is how mPresenter gets set.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingCreateActivity_MembersInjector
    implements MembersInjector<MeetingCreateActivity> {
  private final Provider<MeetingPresenter> mPresenterProvider;

  public MeetingCreateActivity_MembersInjector(
      Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingCreateActivity> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new MeetingCreateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingCreateActivity instance) {
    // The provider is asked for a presenter on every call.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
