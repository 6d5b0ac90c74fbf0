/*
 * Supplies the presenter to an AddProjectActivity. create wraps a provider, and injectMembers asks
 * that provider for an AddProjectPresenter and hands it to CloudBaseActivity's injector to set
 * mPresenter. Each injection calls get() again, so the provider's scope decides whether activities
 * share one presenter or each receive a new one.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectActivity_MembersInjector implements
    MembersInjector<AddProjectActivity> {
  private final Provider<AddProjectPresenter> mPresenterProvider;

  public AddProjectActivity_MembersInjector(
      Provider<AddProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProjectActivity> create(
      Provider<AddProjectPresenter> mPresenterProvider) {
    return new AddProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProjectActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
