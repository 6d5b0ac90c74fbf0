/*
 * Supplies MeetingJoinActivity's presenter. injectMembers takes one MeetingPresenter from the
 * provider and hands it to the base-class injector, which stores it in the activity's mPresenter
 * field. The component calls it from inject(this) in setupActivityComponent, and create lets the
 * component build the injector from that provider.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingJoinActivity_MembersInjector implements MembersInjector<MeetingJoinActivity> {
  private final Provider<MeetingPresenter> mPresenterProvider;

  public MeetingJoinActivity_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingJoinActivity> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new MeetingJoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingJoinActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
