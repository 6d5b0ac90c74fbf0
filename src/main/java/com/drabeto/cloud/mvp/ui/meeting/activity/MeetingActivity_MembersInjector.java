/*
 * Supplies MeetingActivity with its presenter. On each injectMembers call, a value is taken from
 * the provider and stored through CloudBaseActivity_MembersInjector.injectMPresenter into the
 * mPresenter field that the activity inherits.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingActivity_MembersInjector implements MembersInjector<MeetingActivity> {
  /**
   * Whether get returns a new or a shared presenter depends on how the provider is scoped.
   */
  private final Provider<MeetingPresenter> mPresenterProvider;

  public MeetingActivity_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingActivity> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new MeetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingActivity instance) {
    // Any presenter already held by the instance is overwritten.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
