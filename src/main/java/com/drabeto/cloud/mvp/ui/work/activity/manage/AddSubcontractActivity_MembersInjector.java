/*
 * Supplies the presenter to an AddSubcontractActivity. create wraps a provider, and injectMembers
 * takes an AddSubcontractPresenter from that provider and passes it to CloudBaseActivity's
 * injector, which sets mPresenter. get() is called on every injection, so the provider's scope
 * decides whether the presenter is shared.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddSubcontractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddSubcontractActivity_MembersInjector implements
    MembersInjector<AddSubcontractActivity> {
  private final Provider<AddSubcontractPresenter> mPresenterProvider;

  public AddSubcontractActivity_MembersInjector(
      Provider<AddSubcontractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSubcontractActivity> create(
      Provider<AddSubcontractPresenter> mPresenterProvider) {
    return new AddSubcontractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddSubcontractActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
