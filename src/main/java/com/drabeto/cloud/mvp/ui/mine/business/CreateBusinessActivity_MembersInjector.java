/*
 * Supplies CreateBusinessActivity with its presenter. It holds a Provider of
 * CreatBusinessPresenter, and on each injectMembers call it takes an instance from that provider
 * and passes it with the activity to CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CreatBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBusinessActivity_MembersInjector implements MembersInjector<CreateBusinessActivity> {
  private final Provider<CreatBusinessPresenter> mPresenterProvider;

  public CreateBusinessActivity_MembersInjector(Provider<CreatBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateBusinessActivity> create(
      Provider<CreatBusinessPresenter> mPresenterProvider) {
    return new CreateBusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateBusinessActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
