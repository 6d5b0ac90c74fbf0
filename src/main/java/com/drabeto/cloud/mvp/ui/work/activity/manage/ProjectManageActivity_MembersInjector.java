/*
 * Dagger members injector for ProjectManageActivity: it holds the presenter provider and, on
 * injection, hands a freshly obtained presenter to the base-activity injector, which assigns
 * mPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ProjectManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectManageActivity_MembersInjector implements MembersInjector<ProjectManageActivity> {
  private final Provider<ProjectManagePresenter> mPresenterProvider;

  public ProjectManageActivity_MembersInjector(
      Provider<ProjectManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectManageActivity> create(
      Provider<ProjectManagePresenter> mPresenterProvider) {
    return new ProjectManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectManageActivity instance) {
    // Each call asks the provider again, so any scoping of the presenter comes from the provider
    // itself.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
