/*
 * Sets mPresenter on an AddConstructActivity through the CloudBaseActivity injector, using a
 * presenter taken from the provider on each injectMembers call. The activity's inject call in
 * setupActivityComponent leads here. Whether that presenter is shared depends on the provider's
 * binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddConstructPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddConstructActivity_MembersInjector implements MembersInjector<AddConstructActivity> {
  private final Provider<AddConstructPresenter> mPresenterProvider;

  public AddConstructActivity_MembersInjector(Provider<AddConstructPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddConstructActivity> create(
      Provider<AddConstructPresenter> mPresenterProvider) {
    return new AddConstructActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddConstructActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
