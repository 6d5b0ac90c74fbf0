/*
 * Sets mPresenter on an AddOwnerListActivity through the CloudBaseActivity injector, using a
 * presenter taken from the provider on each injectMembers call. The activity's inject call in
 * setupActivityComponent leads here. Whether that presenter is shared depends on the provider's
 * binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddOwnerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerListActivity_MembersInjector implements MembersInjector<AddOwnerListActivity> {
  private final Provider<AddOwnerListPresenter> mPresenterProvider;

  public AddOwnerListActivity_MembersInjector(Provider<AddOwnerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOwnerListActivity> create(
      Provider<AddOwnerListPresenter> mPresenterProvider) {
    return new AddOwnerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOwnerListActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
