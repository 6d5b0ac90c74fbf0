/*
 * Gives an AddCategoryActivity its presenter. create wraps a presenter provider, and injectMembers
 * fetches one instance from it and passes it to the base-activity injector that sets mPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCategoryActivity_MembersInjector implements MembersInjector<AddCategoryActivity> {
  private final Provider<AddCategoryPresenter> mPresenterProvider;

  public AddCategoryActivity_MembersInjector(
      Provider<AddCategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCategoryActivity> create(
      Provider<AddCategoryPresenter> mPresenterProvider) {
    return new AddCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCategoryActivity instance) {
    // Each injection calls get() again, so reuse of one presenter depends on the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
