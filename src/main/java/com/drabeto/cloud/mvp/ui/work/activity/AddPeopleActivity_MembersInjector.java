/*
 * Dagger members injector for AddPeopleActivity: it holds a provider of AddPeoplePresenter, and
 * injectMembers takes one presenter from it and stores it through
 * CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddPeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPeopleActivity_MembersInjector implements MembersInjector<AddPeopleActivity> {
  private final Provider<AddPeoplePresenter> mPresenterProvider;

  public AddPeopleActivity_MembersInjector(Provider<AddPeoplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPeopleActivity> create(
      Provider<AddPeoplePresenter> mPresenterProvider) {
    return new AddPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPeopleActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether that presenter is
    // shared.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
