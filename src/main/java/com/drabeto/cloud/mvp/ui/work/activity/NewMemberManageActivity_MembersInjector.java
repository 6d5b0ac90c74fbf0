/*
 * Dagger MembersInjector for NewMemberManageActivity. Each injectMembers call takes a presenter
 * from the held provider and passes it to the CloudBaseActivity injection helper, which sets it on
 * the activity. The provider is kept for the injector's whole lifetime, so whether each call
 * yields a new or a shared presenter depends on that provider.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.NewMemberManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMemberManageActivity_MembersInjector implements MembersInjector<NewMemberManageActivity> {
  private final Provider<NewMemberManagePresenter> mPresenterProvider;

  public NewMemberManageActivity_MembersInjector(
      Provider<NewMemberManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMemberManageActivity> create(
      Provider<NewMemberManagePresenter> mPresenterProvider) {
    return new NewMemberManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMemberManageActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
