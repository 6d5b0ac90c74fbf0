/*
 * Injects the presenter into a SelectMaterialActivity. The static create and the constructor both
 * just keep the given Provider. injectMembers asks the Provider for a presenter and passes it,
 * along with the activity, to CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SelectMaterialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMaterialActivity_MembersInjector implements MembersInjector<SelectMaterialActivity> {
  private final Provider<SelectMaterialPresenter> mPresenterProvider;

  public SelectMaterialActivity_MembersInjector(
      Provider<SelectMaterialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectMaterialActivity> create(
      Provider<SelectMaterialPresenter> mPresenterProvider) {
    return new SelectMaterialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectMaterialActivity instance) {
    // get is called on every injection, so whether two activities share one presenter depends on
    // how the provider is scoped.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
