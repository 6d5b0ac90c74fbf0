/*
 * Dagger members injector for AddResumeActivity: it holds a presenter provider and, on each
 * injectMembers call, assigns a presenter taken from it through the base-activity injector.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddResumePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddResumeActivity_MembersInjector implements MembersInjector<AddResumeActivity> {
  private final Provider<AddResumePresenter> mPresenterProvider;

  public AddResumeActivity_MembersInjector(Provider<AddResumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddResumeActivity> create(
      Provider<AddResumePresenter> mPresenterProvider) {
    return new AddResumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddResumeActivity instance) {
    // get() is called once per injection, so each activity receives whatever instance the provider
    // supplies at that moment.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
