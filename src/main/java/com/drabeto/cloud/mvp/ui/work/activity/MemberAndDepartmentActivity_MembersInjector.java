/*
 * Dagger MembersInjector for MemberAndDepartmentActivity. Each injectMembers call takes a
 * presenter from the held provider and passes it to the CloudBaseActivity injection helper, which
 * sets it on the activity. The provider is kept for the injector's whole lifetime, so whether each
 * call yields a new or a shared presenter depends on that provider.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MemberAndDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberAndDepartmentActivity_MembersInjector implements MembersInjector<MemberAndDepartmentActivity> {
  private final Provider<MemberAndDepartmentPresenter> mPresenterProvider;

  public MemberAndDepartmentActivity_MembersInjector(
      Provider<MemberAndDepartmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberAndDepartmentActivity> create(
      Provider<MemberAndDepartmentPresenter> mPresenterProvider) {
    return new MemberAndDepartmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberAndDepartmentActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
