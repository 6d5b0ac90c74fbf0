/*
 * Dagger members injector for WorkAuthorityActivity: injectMembers asks the provider for a
 * WorkAuthorityPresenter and passes it to CloudBaseActivity_MembersInjector.injectMPresenter,
 * supplying the mPresenter the activity calls.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkAuthorityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAuthorityActivity_MembersInjector implements MembersInjector<WorkAuthorityActivity> {
  private final Provider<WorkAuthorityPresenter> mPresenterProvider;

  public WorkAuthorityActivity_MembersInjector(Provider<WorkAuthorityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkAuthorityActivity> create(
      Provider<WorkAuthorityPresenter> mPresenterProvider) {
    return new WorkAuthorityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkAuthorityActivity instance) {
    // A presenter is requested from the provider on each injection. The provider's scope decides
    // whether instances are shared.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
