/*
 * Gives a LearningCenterFragment its presenter. create or the constructor keeps the presenter
 * provider, and injectMembers takes a presenter from it and hands it to the base fragment's
 * injector.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.LearningCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningCenterFragment_MembersInjector implements MembersInjector<LearningCenterFragment> {
  private final Provider<LearningCenterPresenter> mPresenterProvider;

  public LearningCenterFragment_MembersInjector(Provider<LearningCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningCenterFragment> create(
      Provider<LearningCenterPresenter> mPresenterProvider) {
    return new LearningCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningCenterFragment instance) {
    // get() is called on every injectMembers call, so each injection receives whatever instance
    // the provider returns at that moment.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
