/*
 * Gives a MeetingUserPickActivity its presenter. The injector keeps a Provider of
 * MeetingPresenter, and each injectMembers call takes a value from it and passes it to the
 * base-activity injector, which sets the activity's mPresenter field.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingUserPickActivity_MembersInjector implements MembersInjector<MeetingUserPickActivity> {
  private final Provider<MeetingPresenter> mPresenterProvider;

  public MeetingUserPickActivity_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingUserPickActivity> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new MeetingUserPickActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingUserPickActivity instance) {
    // The presenter is set through CloudBaseActivity_MembersInjector because mPresenter is
    // declared on the base class, not on this activity.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
