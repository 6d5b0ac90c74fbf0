/*
 * Injects the add-department screen's presenter. injectMembers takes one presenter from the
 * provider given to create or the constructor, and passes it to the base activity's injector,
 * which sets the presenter field that this screen's mPresenter calls depend on.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDepartmentActivity_MembersInjector implements MembersInjector<AddDepartmentActivity> {
  private final Provider<AddDepartmentPresenter> mPresenterProvider;

  public AddDepartmentActivity_MembersInjector(
      Provider<AddDepartmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDepartmentActivity> create(
      Provider<AddDepartmentPresenter> mPresenterProvider) {
    return new AddDepartmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDepartmentActivity instance) {
    // get is called on every injection, so the provider must be able to supply a presenter at that
    // point.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
