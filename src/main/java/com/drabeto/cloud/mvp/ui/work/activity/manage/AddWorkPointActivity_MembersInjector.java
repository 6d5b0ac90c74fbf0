/*
 * Supplies AddWorkPointActivity with its presenter. Each injectMembers call asks the held Provider
 * for a presenter and hands it to the base-activity injector, which sets the mPresenter field that
 * CloudBaseActivity declares.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddWorkPointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkPointActivity_MembersInjector implements MembersInjector<AddWorkPointActivity> {
  private final Provider<AddWorkPointPresenter> mPresenterProvider;

  public AddWorkPointActivity_MembersInjector(Provider<AddWorkPointPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorkPointActivity> create(
      Provider<AddWorkPointPresenter> mPresenterProvider) {
    return new AddWorkPointActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorkPointActivity instance) {
    // Provider.get() is called on every injection. Whether that gives a fresh or a shared
    // presenter depends on how the provider was built, not on this class.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
